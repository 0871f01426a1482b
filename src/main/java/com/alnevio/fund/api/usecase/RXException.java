/*
 * Runtime exception that carries a numeric code, a user-facing message and an optional cause.
 * buildException looks up the message for a code through parserException, so callers create
 * instances from the code alone. Local network errors use -100 to -104, data errors -200 and -201,
 * and unclassified errors -1.
 */
package com.alnevio.fund.api.usecase;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.R;

public class RXException extends RuntimeException {

    // 本地异常
    public static final int EXCEPTION_CODE_HTTP_NO_NET = -104;
    public static final int EXCEPTION_CODE_HTTP_SSL = -103;
    public static final int EXCEPTION_CODE_HTTP_TIMEOUT_READ = -102;
    public static final int EXCEPTION_CODE_HTTP_TIMEOUT_CONNECT = -101;
    public static final int EXCEPTION_CODE_HTTP_UNKNOWN = -100;
    // 服务器异常
    public static final int EXCEPTION_CODE_DATA_JSON = -200;
    public static final int EXCEPTION_CODE_DATA_ZIP_ERROR = -201;
    // 未分类异常
    public static final int EXCEPTION_CODE_UNKNOWN_ERR = -1;

    /**
     * The cause is kept only in this field, not passed to RuntimeException, so getCause() and
     * getMessage() return null. Read getThrowable and msg instead.
     */
    public Throwable e;
    public int code;
    public String msg;

    public RXException(int code,String msg){
        this.code = code;
        this.msg = msg;
    }

    public void setThrowable(Throwable e){
        this.e = e;
    }
    public Throwable getThrowable(){
        return this.e;
    }

    @Override
    public String toString() {
        // Gives "code:msg", for example -104 followed by a colon and the no-network text.
        return code + ":" + msg;
    }

    public static RXException buildException(int code,Throwable cause){
        RXException exception = new RXException(code,parserException(code));
        exception.setThrowable(cause);
        return  exception;
    }

    public static RXException buildException(int code) {
        return buildException(code, null);
    }

    public static String parserException(int code) {
        String msg = "";
        // Codes not listed here return an empty message.
        switch (code) {
            case EXCEPTION_CODE_UNKNOWN_ERR:
                msg = "未知错误";
                break;
            case EXCEPTION_CODE_DATA_JSON:
                msg = "数据解析失败，请重试";
                break;
            case EXCEPTION_CODE_DATA_ZIP_ERROR:
                msg = "数据压缩失败，请重试";
                break;
            case EXCEPTION_CODE_HTTP_NO_NET:
                msg = "没有网络，请稍后再试";
                break;
            case EXCEPTION_CODE_HTTP_SSL:
                msg = "当前网络存在安全隐患，请更换网络后再试";
                break;
            case EXCEPTION_CODE_HTTP_TIMEOUT_READ:
                msg = "服务器响应超时，请稍后再试";
                break;
            case EXCEPTION_CODE_HTTP_TIMEOUT_CONNECT:
                msg = "网络连接超时，请稍后再试";
                break;
            case EXCEPTION_CODE_HTTP_UNKNOWN:
                // This case reads a string resource through the application instance, so MyApp
                // must already be initialised.
                msg = MyApp.getInstance().getString(R.string.rp_network_error);
                break;
        }
        return msg;
    }
}
