/*
 * Part of the stand-in for the wallet's cmd gateway (registered from WalletService.register): the
 * message centre. Each account's messages are the notices the other cmds post when something is
 * done (card bound, recharge, withdrawal, ...); D000023 pages them by time, the earliest first, and
 * D000022 opens one and marks it read. Each notice names its page on this server.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletMessages {

    public static final class Message {
        public final long autoId;
        public final String title;
        public final String content;
        public final long time;
        public boolean read;

        Message(long autoId, String title, String content, long time) {
            this.autoId = autoId;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private WalletMessages() {
    }

    static void register(WalletService wallet) {
        // directionFlag 0: the page of messages older than lasttime; otherwise newer ones.
        wallet.cmd("D000023", (account, data, envelope) -> {
            long lastTime = WalletService.number(envelope, "lasttime");
            long pageSize = Math.max(1, WalletService.number(envelope, "pageSize"));
            boolean older = WalletService.number(envelope, "directionFlag") == 0;
            List<Message> page = new ArrayList<>();
            for (int i = account.messages.size() - 1; i >= 0 && page.size() < pageSize; i--) {
                Message message = account.messages.get(i);
                if (older ? message.time < lastTime : message.time > lastTime) {
                    page.add(message);
                }
            }
            // the page in ascending time, the newest notice last
            JsonArray notices = new JsonArray();
            for (int i = page.size() - 1; i >= 0; i--) {
                notices.add(entity(wallet, page.get(i)));
            }
            JsonObject result = new JsonObject();
            result.add("notices", notices);
            return result;
        });
        wallet.cmd("D000022", (account, data, envelope) -> {
            long autoId = WalletService.number(envelope, "autoId");
            for (Message message : account.messages) {
                if (message.autoId == autoId) {
                    message.read = true;
                    return entity(wallet, message);
                }
            }
            throw new WalletService.Error("1", "消息不存在");
        });
    }

    /** Adds a notice for the account, dated now. */
    static void post(Accounts.Account account, String title, String content) {
        account.messages.add(new Message(NEXT_ID.getAndIncrement(), title, content, System.currentTimeMillis()));
    }

    static int unread(Accounts.Account account) {
        int count = 0;
        for (Message message : account.messages) {
            count += message.read ? 0 : 1;
        }
        return count;
    }

    /** A notice as the app reads it, with its page on this server. */
    static JsonObject entity(WalletService wallet, Message message) {
        JsonObject entity = new JsonObject();
        entity.addProperty("autoid", String.valueOf(message.autoId));
        entity.addProperty("title", message.title);
        entity.addProperty("content", message.content);
        entity.addProperty("time", message.time);
        entity.addProperty("noticeurl", wallet.server.url() + "/51rp/h5/notice/index.html?autoid=" + message.autoId);
        return entity;
    }
}
