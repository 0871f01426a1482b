/*
 * Part of the stand-in for the maker's back end: the calls behind the app's web pages and its face
 * check. The bank-import service (ObserveConfig.observeUrl, BankApiClient and LocalLogApi: GET
 * query or POST form, answers {code, msg, ...} with code 0 for success) keeps an import per
 * bank_token: load_first_page opens one, the cookie login (cmd 1120) of exec_cmd logs it in, and
 * each get_engine_state poll moves it on until it is done. The face service
 * (LivenessUploadTask.endpoint) takes the engine's verification package, keeps it for the account
 * and answers {code, message}; its face_verification compares a package with the user's kept face. The e-commerce page's D000150 goes through the wallet's cmd gateway.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

public final class WebPages {

    /** The import source the authority config offers: the e-commerce/Alipay site (bank id 55). */
    static final int ALIPAY = 55;
    static final String ALIPAY_NAME = "支付宝";

    // engine states, as BankApiClient.parseEngineState reads them (1001 done, 3 failed)
    static final int WAITING = 0;
    static final int LOGGING_IN = 1;
    static final int IMPORTING = 2;
    static final int FAILED = 3;
    static final int DONE = 1001;

    /** One import, from load_first_page to its end. */
    public static final class BankImport {
        public final String bankToken = UUID.randomUUID().toString().replace("-", "");
        final int accountId;
        public int state = WAITING;
        String cookie;
        String error;
        /** The line it brought in: added by the first import that ends, modified by the later ones. */
        int lineId;
        boolean lineAdded;

        BankImport(int accountId) {
            this.accountId = accountId;
        }
    }

    private final Accounts accounts;

    private WebPages(Accounts accounts) {
        this.accounts = accounts;
    }

    static void register(StandInServer server) {
        WebPages pages = new WebPages(server.accounts);
        server.route("/bank/get_alipay_authority.ashx", pages::authority);
        server.route("/bank/load_first_page.ashx", pages::firstPage);
        server.route("/bank/exec_cmd.ashx", pages::execCmd);
        server.route("/bank/get_engine_state.ashx", pages::engineState);
        server.route("/service/jv2/log/local/taobao.json", pages::localLog);
        server.route("/forwardgateway/api/v1/faceIdentify", pages::faceIdentify);
        server.route("/face/v1/application/identity_verification/face_verification", pages::faceVerification);
        server.wallet.cmd("D000150", WebPages::bindSms);
    }

    /** The two login schemes for the import source (the code reads entry 0 or entry 1). */
    private String authority(StandInServer.Request request) {
        Accounts.Account account = session(request, "user_id", "token");
        if (account == null) {
            return relogin();
        }
        JsonArray list = new JsonArray();
        String[] titles = {"账号密码登录", "扫码授权登录"};
        synchronized (account) {
            for (int i = 0; i < titles.length; i++) {
                JsonObject config = new JsonObject();
                config.addProperty("bank_id", ALIPAY);
                config.addProperty("bank_name", ALIPAY_NAME);
                config.addProperty("type", i + 1);
                config.addProperty("title", titles[i]);
                config.addProperty("imported", imported(account) ? 1 : 0);
                list.add(config);
            }
        }
        JsonObject answer = answer(0, "成功");
        answer.add("listRes", list);
        return answer.toString();
    }

    /** Opens an import for the account and gives its bank_token. */
    private String firstPage(StandInServer.Request request) {
        Accounts.Account account = session(request, "user_id", "token");
        if (account == null) {
            return relogin();
        }
        if (!"1120".equals(request.param("cmd_id"))) {
            return answer(1, "不支持的操作").toString();
        }
        BankImport bankImport;
        synchronized (account) {
            bankImport = new BankImport(account.bankImports.size() + 1);
            account.bankImports.add(bankImport);
        }
        JsonObject answer = answer(0, "成功");
        answer.addProperty("bank_token", bankImport.bankToken);
        return answer.toString();
    }

    /** cmd 1120 logs a waiting import in with the login page's cookie. */
    private String execCmd(StandInServer.Request request) {
        Accounts.Account account = session(request, "user_id", "token");
        if (account == null) {
            return relogin();
        }
        synchronized (account) {
            BankImport bankImport = find(account, request.param("bank_token"));
            if (bankImport == null) {
                return answer(1, "导入任务不存在，请重新导入").toString();
            }
            if (!"1120".equals(request.param("cmd_id"))) {
                return answer(1, "不支持的操作").toString();
            }
            if (bankImport.state != WAITING) {
                return answer(1, "该导入任务已登录").toString();
            }
            String cookie = request.param("Cookie");
            if (cookie == null || cookie.trim().isEmpty()) {
                bankImport.state = FAILED;
                bankImport.error = "登录信息已失效，请重新登录";
                return answer(2, bankImport.error).toString();
            }
            bankImport.cookie = cookie;
            bankImport.state = LOGGING_IN;
            return answer(0, "登录成功").toString();
        }
    }

    /** Each poll of a logged-in import moves it one state on: importing, then done. */
    private String engineState(StandInServer.Request request) {
        Accounts.Account account = session(request, "user_id", "token");
        if (account == null) {
            return relogin();
        }
        synchronized (account) {
            BankImport bankImport = find(account, request.param("bank_token"));
            if (bankImport == null) {
                return answer(1, "导入任务不存在，请重新导入").toString();
            }
            if (bankImport.state == LOGGING_IN) {
                bankImport.state = IMPORTING;
            } else if (bankImport.state == IMPORTING) {
                BankImport first = firstDone(account);
                bankImport.lineAdded = first == null;
                bankImport.lineId = first == null ? bankImport.accountId : first.lineId;
                bankImport.state = DONE;
            }
            JsonObject answer = answer(0, "成功");
            answer.addProperty("bank_token", bankImport.bankToken);
            answer.addProperty("bank_id", ALIPAY);
            answer.addProperty("account_id", bankImport.accountId);
            if (account.realName != null) {
                answer.addProperty("true_name", account.realName);
            }
            answer.addProperty("cmd_id", 1120);
            answer.addProperty("engine_state", bankImport.state);
            answer.addProperty("state_msg", stateMessage(bankImport.state));
            if (bankImport.state == FAILED) {
                JsonObject error = new JsonObject();
                error.addProperty("from", 1);
                error.addProperty("type", FAILED);
                error.addProperty("msg", bankImport.error);
                answer.addProperty("Error", error.toString());
            }
            if (bankImport.state == DONE) {
                JsonObject icon = new JsonObject();
                icon.addProperty("bank_id", ALIPAY);
                icon.addProperty("line_id", bankImport.lineId);
                icon.addProperty("card_type", 0);
                icon.addProperty("add", bankImport.lineAdded ? 1 : 0);
                icon.addProperty("modify", bankImport.lineAdded ? 0 : 1);
                icon.addProperty("del", 0);
                JsonArray icons = new JsonArray();
                icons.add(icon);
                answer.addProperty("IconNum", icons.toString());
            }
            return answer.toString();
        }
    }

    /** Keeps the log marker the page reports for the account. */
    private String localLog(StandInServer.Request request) {
        Accounts.Account account = session(request, "userId", "token");
        if (account == null) {
            return relogin();
        }
        String type = request.param("type");
        if (type == null || !type.matches("\\d+")) {
            return answer(1, "参数错误").toString();
        }
        synchronized (account) {
            account.localLogs.add(type);
        }
        return answer(0, "成功").toString();
    }

    /**
     * Takes the engine's verification package (UTF-8 JSON: session_id and the JPEG frames of the
     * passed actions, each Base64), keeps its frames as the account's face and answers code 0; a
     * package with no JPEG frame is refused.
     */
    private String faceIdentify(StandInServer.Request request) {
        String token = request.header("Authorization");
        token = token != null && token.startsWith("encrypt ") ? token.substring(8) : request.param("token");
        String userId = request.header("userId") != null ? request.header("userId") : request.param("userId");
        Accounts.Account account = accounts.session(userId, token);
        if (account == null) {
            return face(401, "请重新登录");
        }
        byte[] file = request.parts.get("file");
        List<byte[]> frames = new ArrayList<>();
        try {
            JsonObject pack = JsonParser.parseString(new String(file, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement frame : pack.getAsJsonArray("jpeg_list")) {
                byte[] jpeg = Base64.getDecoder().decode(frame.getAsString());
                if (jpeg.length > 4 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8) {
                    frames.add(jpeg);
                }
            }
        } catch (RuntimeException e) {
            return face(1, "检测数据无效，请重新检测");
        }
        if (frames.isEmpty()) {
            return face(2, "未检测到人脸，请重新检测");
        }
        synchronized (account) {
            account.face = frames;
        }
        return face(0, "人脸识别通过");
    }

    /**
     * The face service's comparison (IdentityVerificationClient.faceVerificationUrl): the JSON body's
     * user_id and query_image_package, the engine's package in Base64. The user is known when the
     * service keeps a face for it (the frames faceIdentify took); faces can't be compared here, so
     * a package with frames for a known user counts as that user's (result 0, the same person).
     * With query_image_package_return_image_list it gives back the package's session id and frames.
     * An unreadable or empty package, or an unknown user, is refused with its rtn and message.
     */
    private String faceVerification(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.text()).getAsJsonObject();
        String pack = WalletService.string(body, "query_image_package");
        JsonArray frames = new JsonArray();
        String session = "";
        try {
            if (pack != null && !pack.isEmpty()) {
                JsonObject json = JsonParser.parseString(new String(Base64.getDecoder().decode(pack), StandardCharsets.UTF_8)).getAsJsonObject();
                session = String.valueOf(WalletService.string(json, "session_id"));
                for (JsonElement frame : json.getAsJsonArray("jpeg_list")) {
                    byte[] jpeg = Base64.getDecoder().decode(frame.getAsString());
                    if (jpeg.length > 4 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8) {
                        frames.add(frame.getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            return verification(1, "图片包无效").toString();
        }
        if (frames.size() == 0) {
            return verification(2, "图片包中没有人脸图片").toString();
        }
        Accounts.Account account = null;
        for (Accounts.Account each : accounts.all()) {
            account = each.userId.equals(WalletService.string(body, "user_id")) && each.face != null ? each : account;
        }
        if (account == null) {
            return verification(3, "用户不存在或未留存人脸").toString();
        }
        JsonObject answer = verification(0, "比对成功");
        answer.addProperty("pair_verify_result", 0);
        answer.addProperty("pair_verify_similarity", 100.0);
        JsonObject result = new JsonObject();
        result.addProperty("customer_defined_content", session);
        result.add("query_image_contents", body.has("query_image_package_return_image_list")
                && body.get("query_image_package_return_image_list").getAsBoolean() ? frames : new JsonArray());
        answer.add("query_image_package_result", result);
        return answer.toString();
    }

    private static JsonObject verification(int rtn, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rtn", rtn);
        answer.addProperty("message", message);
        return answer;
    }

    /** The e-commerce page's result: sends a bind code to the mobile it gives. */
    private static Object bindSms(Accounts.Account account, JsonObject data, JsonObject envelope)
            throws WalletService.Error {
        String peopleId = WalletService.string(data, "people_id");
        String mobile = WalletService.string(data, "mobile");
        if (peopleId == null || !peopleId.matches("\\d{17}[\\dXx]")) {
            throw new WalletService.Error("1", "请输入正确的身份证号");
        }
        if (account.idNumber != null && !account.idNumber.equalsIgnoreCase(peopleId)) {
            throw new WalletService.Error("1", "身份证号与实名信息不一致");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new WalletService.Error("1", "请输入正确的手机号");
        }
        WalletService.sms(account, "绑定银行卡");
        return new JsonObject();
    }

    private Accounts.Account session(StandInServer.Request request, String userKey, String tokenKey) {
        return accounts.session(request.param(userKey), request.param(tokenKey));
    }

    private static BankImport find(Accounts.Account account, String bankToken) {
        for (BankImport bankImport : account.bankImports) {
            if (bankImport.bankToken.equals(bankToken)) {
                return bankImport;
            }
        }
        return null;
    }

    private static boolean imported(Accounts.Account account) {
        return firstDone(account) != null;
    }

    private static BankImport firstDone(Accounts.Account account) {
        for (BankImport bankImport : account.bankImports) {
            if (bankImport.state == DONE) {
                return bankImport;
            }
        }
        return null;
    }

    private static String stateMessage(int state) {
        switch (state) {
            case WAITING:
                return "等待登录";
            case LOGGING_IN:
                return "正在登录";
            case IMPORTING:
                return "正在导入账单";
            case DONE:
                return "导入完成";
            default:
                return "导入失败";
        }
    }

    private static String relogin() {
        return answer(-100, "请重新登录").toString();
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String face(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer.toString();
    }
}
