/*
 * Part of the stand-in for the wallet's cmd gateway (registered from WalletService.register): the
 * user's identity, readiness steps and pay password. The app seals the name, id number, card
 * number, mobile and pay password it sends with its RSA public key; the private half is not in the
 * tree, so a sealed field can't be read here (plain() tells them apart). What the answers show is
 * the identity the host's records hold (Account.realName, idNumber, mobile); the verify cmd
 * compares the pay password that VerifyPayPwdRequest sealed, as the tests' RsaCipher shadow opens it.
 */
package com.alnevio.standin;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class WalletIdentity {

    static final int PAY_PASSWORD_TRIES = 5;

    private WalletIdentity() {
    }

    static void register(WalletService wallet) {
        wallet.cmd("B000079", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("realname", AppCredit.identity(account));
            result.addProperty("paypwdstep", account.tradePassword != null);
            result.addProperty("withdrawstep", !account.cards.isEmpty());
            result.addProperty("ecocardstep", false);
            result.addProperty("sinacardstep", false);
            return result;
        });
        // The loan side's records: the identity on file, whether or not the wallet verified it.
        wallet.cmd("B000230", (account, data, envelope) -> identity(account, true));
        // The wallet's own: the identity only once a card bind verified it.
        wallet.cmd("D001212", (account, data, envelope) -> identity(account, account.verified));
        wallet.cmd("B000250", (account, data, envelope) -> {
            String name = WalletService.string(data, "name");
            String identity = WalletService.string(data, "identity");
            if (name == null || name.isEmpty()) {
                throw new WalletService.Error("1", "请输入真实姓名");
            }
            if (identity == null || identity.isEmpty()) {
                throw new WalletService.Error("1", "请输入身份证号");
            }
            JsonObject result = new JsonObject();
            result.addProperty("have", 0);
            String plain = plain(identity);
            for (Accounts.Account other : wallet.accounts.all()) {
                if (other != account && other.verified && plain != null && plain.equalsIgnoreCase(other.idNumber)) {
                    result.addProperty("have", 1);
                    result.addProperty("tip", "该身份证号已在其他账户完成实名认证，请使用原账户登录");
                }
            }
            return result;
        });
        wallet.cmd("D001001", (account, data, envelope) -> {
            String sealed = WalletService.string(data, "ppwd");
            if (sealed == null || sealed.isEmpty()) {
                throw new WalletService.Error("1", "请输入支付密码");
            }
            if (account.tradePassword != null) {
                throw new WalletService.Error("1", "支付密码已设置");
            }
            String plain = plain(sealed);
            account.tradePassword = plain != null ? plain : sealed;
            account.tradePasswordSealed = plain == null;
            account.payPasswordFailures = 0;
            return new JsonObject();
        });
        // The answer's own result is 1 for a match; a refusal is result 0 with the tip the dialog
        // shows. A match gives a one-time "ensign" that the paying cmds take. Both dialogs send only
        // the sealed "ppwd": the wallet's is read from what RsaCipher sealed (opened); the app's own
        // (LoanApi.verifyPayPassword) can't be read here, so it stands for the password the account
        // has.
        wallet.cmd("D001125", (account, data, envelope) -> {
            String ppwd = WalletService.string(data, "ppwd");
            String typed = ppwd != null && opened.containsKey(ppwd) ? opened.get(ppwd) : plain(ppwd);
            boolean sealedOnly = typed == null && ppwd != null && !ppwd.isEmpty();
            String tip;
            if (account.tradePassword == null) {
                tip = "请先设置支付密码";
            } else if (account.payPasswordFailures >= PAY_PASSWORD_TRIES) {
                tip = "支付密码错误次数过多，已被锁定";
            } else if (sealedOnly || typed != null && (account.tradePasswordSealed ? typed.matches("\\d{6}")
                    : typed.equals(account.tradePassword))) {
                account.payPasswordFailures = 0;
                String ensign = UUID.randomUUID().toString().replace("-", "");
                account.ensigns.add(ensign);
                return new WalletService.Beside(1).with("ensign", ensign).with("tip", "验证成功");
            } else {
                account.payPasswordFailures++;
                int left = PAY_PASSWORD_TRIES - account.payPasswordFailures;
                tip = left > 0 ? "支付密码错误，还可以输入" + left + "次" : "支付密码错误次数过多，已被锁定";
            }
            return new WalletService.Beside(0).with("tip", tip);
        });
        wallet.cmd("B000078", (account, data, envelope) -> {
            if (!account.verified) {
                throw new WalletService.Error("1", "尚未完成实名认证");
            }
            JsonObject result = new JsonObject();
            result.addProperty("tip", "开户成功，已绑定<font color=\"#FF7F00\">" + account.cards.size()
                    + "</font>张银行卡，充值后即可开始赚取收益");
            return result;
        });
        // The finance service agreement page reads its party and date from this answer.
        wallet.cmd("B000082", (account, data, envelope) -> {
            if (!account.verified) {
                throw new WalletService.Error("1", "尚未完成实名认证");
            }
            JsonObject result = new JsonObject();
            result.addProperty("title", "理财服务协议");
            result.addProperty("realname", account.realName);
            result.addProperty("certno", account.idNumber);
            result.addProperty("mobile", account.mobile);
            result.addProperty("date", WalletService.now().substring(0, 10));
            return result;
        });
    }

    /** Under the wallet's keys and under the ones the app's BankApi.getPersonVerifyInfo reads. */
    private static JsonObject identity(Accounts.Account account, boolean known) {
        JsonObject result = new JsonObject();
        if (known) {
            result.addProperty("realname", account.realName);
            result.addProperty("certno", account.idNumber);
            result.addProperty("name", account.realName);
            result.addProperty("identity", account.idNumber);
        }
        result.addProperty("phone", account.mobile);
        result.addProperty("mobile", account.mobile);
        result.addProperty("have", account.verified ? 1 : 0);
        return result;
    }

    /**
     * The text of each value that RsaCipher sealed, by the sealed text, as the server's private key
     * reads it; the tests' RsaCipher shadow fills it.
     */
    public static final Map<String, String> opened = new ConcurrentHashMap<>();

    /** The field's text, or null when it is empty or sealed (one RSA block, 128 bytes, in Base64). */
    static String plain(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            if (Base64.getDecoder().decode(text).length == 128) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            // not Base64, so not sealed
        }
        return text;
    }
}
