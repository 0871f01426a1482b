/*
 * Part of the stand-in for the wallet's cmd gateway (registered from WalletService.register): the
 * invested funds, which are the account's time-deposit holdings (bought on the TimeDeposits
 * gateway). A holding's autoId is the tender id the screens pass on: its detail, the investors of
 * the same project across all accounts, its contracts, and the frozen amounts.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class WalletInvest {

    private WalletInvest() {
    }

    static void register(WalletService wallet) {
        // "rate" is what the screen shows as the unsettled earnings, in yuan.
        wallet.cmd("B000041", (account, data, envelope) -> {
            List<JsonObject> funds = new ArrayList<>();
            BigDecimal accrued = BigDecimal.ZERO;
            for (int i = account.holdings.size() - 1; i >= 0; i--) {
                TimeDeposits.Holding holding = account.holdings.get(i);
                long bought = WalletFunds.bought(account, holding);
                long days = (WalletFunds.startOfDay(System.currentTimeMillis()) - WalletFunds.startOfDay(bought)) / WalletFunds.DAY;
                accrued = accrued.add(holding.amount.multiply(new BigDecimal(holding.project.rate))
                        .multiply(new BigDecimal(days)).divide(new BigDecimal(36500), 2, RoundingMode.DOWN));
                JsonObject fund = new JsonObject();
                fund.addProperty("autoid", holding.autoId);
                fund.addProperty("name", "人品宝+计划" + holding.project.days + "天");
                fund.addProperty("amount", WalletService.money(holding.amount));
                fund.addProperty("time", WalletService.time(bought));
                fund.addProperty("gapday", "剩余" + Math.max(0, holding.project.days - days) + "天");
                funds.add(fund);
            }
            JsonObject result = new JsonObject();
            result.addProperty("fundrpb", WalletFunds.frozen(account));
            result.addProperty("rate", accrued);
            result.addProperty("total", funds.size());
            result.add("list", StandInServer.GSON.toJsonTree(WalletFunds.page(funds,
                    WalletService.number(data, "pageNo"), WalletService.number(data, "pageSize"))));
            return result;
        });
        wallet.cmd("B000508", (account, data, envelope) -> {
            TimeDeposits.Holding holding = holding(account, WalletService.number(data, "tenderId"));
            TimeDeposits.Project project = holding.project;
            long bought = WalletFunds.bought(account, holding);
            JsonArray modules = new JsonArray();
            modules.add(module("projectInfo", "项目信息",
                    item("年化收益率", project.rate + "%"),
                    item("期限", project.days + "天"),
                    item("项目总额", WalletService.money(project.total) + "元"),
                    item("剩余可投", WalletService.money(project.left) + "元")));
            modules.add(module("investInfo", "我的投资",
                    item("投资金额", WalletService.money(holding.amount) + "元"),
                    item("投资时间", WalletService.time(bought)),
                    item("到期日", WalletService.time(WalletFunds.startOfDay(bought) + project.days * WalletFunds.DAY).substring(0, 10)),
                    link("出借人", "51|" + holding.autoId), link("合同", "50|" + holding.autoId)));
            return modules;
        });
        wallet.cmd("B000511", (account, data, envelope) -> {
            TimeDeposits.Holding tender = holding(account, WalletService.number(data, "tenderId"));
            JsonArray contracts = new JsonArray();
            for (TimeDeposits.Holding holding : account.holdings) {
                if (holding.project == tender.project) {
                    JsonObject contract = new JsonObject();
                    contract.addProperty("autoid", holding.autoId);
                    contract.addProperty("contractno", "RPB" + holding.project.id + String.format("%08d", holding.autoId));
                    contract.addProperty("amount", WalletService.money(holding.amount));
                    contracts.add(contract);
                }
            }
            return contracts;
        });
        // The bid contract page (H5Constants.RPB_AGREEMENT) reads its terms from this answer; the
        // ids stand beside the cmd in the envelope.
        wallet.cmd("B000081", (account, data, envelope) -> {
            TimeDeposits.Holding holding = holding(account, WalletService.number(envelope, "contractid"));
            JsonObject result = new JsonObject();
            result.addProperty("contractno", "RPB" + holding.project.id + String.format("%08d", holding.autoId));
            result.addProperty("realname", account.realName);
            result.addProperty("amount", WalletService.money(holding.amount));
            result.addProperty("rate", holding.project.rate + "%");
            result.addProperty("days", holding.project.days);
            result.addProperty("date", WalletService.time(WalletFunds.bought(account, holding)).substring(0, 10));
            return result;
        });
        // The result is the page; "total" stands beside it in the envelope.
        wallet.cmd("B000512", (account, data, envelope) -> {
            TimeDeposits.Holding tender = holding(account, WalletService.number(data, "tenderId"));
            List<JsonObject> investors = new ArrayList<>();
            for (Accounts.Account other : wallet.accounts.all()) {
                for (TimeDeposits.Holding holding : new ArrayList<>(other.holdings)) {
                    if (holding.project == tender.project) {
                        JsonObject investor = new JsonObject();
                        investor.addProperty("id", other.mobile.substring(0, 3) + "****" + other.mobile.substring(other.mobile.length() - 4));
                        investor.addProperty("amount", WalletService.money(holding.amount));
                        investors.add(investor);
                    }
                }
            }
            return new WalletService.Beside(WalletFunds.page(investors, WalletService.number(data, "pageNo"),
                    WalletService.number(data, "pageSize"))).with("total", investors.size());
        });
        wallet.cmd("B000514", (account, data, envelope) -> {
            List<JsonObject> frozen = new ArrayList<>();
            for (TimeDeposits.Holding holding : account.holdings) {
                long days = (WalletFunds.startOfDay(System.currentTimeMillis())
                        - WalletFunds.startOfDay(WalletFunds.bought(account, holding))) / WalletFunds.DAY;
                JsonObject item = new JsonObject();
                item.addProperty("name", "人品宝+计划" + holding.project.days + "天");
                item.addProperty("amount", WalletService.money(holding.amount));
                item.addProperty("remainDaysText", "剩余" + Math.max(0, holding.project.days - days) + "天");
                frozen.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", frozen.size());
            result.add("frozenList", StandInServer.GSON.toJsonTree(WalletFunds.page(frozen,
                    WalletService.number(data, "pageNo"), WalletService.number(data, "pageSize"))));
            return result;
        });
    }

    private static TimeDeposits.Holding holding(Accounts.Account account, long autoId) throws WalletService.Error {
        for (TimeDeposits.Holding holding : account.holdings) {
            if (holding.autoId == autoId) {
                return holding;
            }
        }
        throw new WalletService.Error("1", "投资记录不存在");
    }

    private static JsonObject module(String id, String name, JsonObject... items) {
        JsonArray detail = new JsonArray();
        for (JsonObject item : items) {
            detail.add(item);
        }
        JsonObject module = new JsonObject();
        module.addProperty("modelId", id);
        module.addProperty("modelName", name);
        module.add("detail", detail);
        return module;
    }

    /** A row that opens an action (ActionDispatcher: 51 investors, 50 contracts) when tapped. */
    private static JsonObject link(String title, String action) {
        JsonObject item = item(title, "");
        item.addProperty("key", "contractOrInvestor");
        item.addProperty("targetUrl", action);
        return item;
    }

    /** A row: the reader takes subTitle as lines only when targetUrl is there too. */
    private static JsonObject item(String title, String value) {
        JsonArray lines = new JsonArray();
        lines.add(value);
        JsonObject item = new JsonObject();
        item.addProperty("key", title);
        item.addProperty("title", title);
        item.add("subTitle", lines);
        item.addProperty("targetUrl", "");
        return item;
    }
}
