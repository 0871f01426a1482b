/*
 * Pairs a payload of type T with an optional error block read from a REST-style JSON error body. A
 * null restFulError stands for success, so getHttpStaus then reports 200 and getHttpMessage an
 * empty string. toastError uses these two values to show a toast and tell the caller whether the
 * response failed.
 */
package com.alnevio.fund.data.model;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.util.UiHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class RestFulResponse<T> {

    private RestFulError restFulError;
    private T data;

    public int getHttpStaus() {
        if (restFulError == null) {
            return 200;
        }
        return restFulError.getStatus();
    }

    public String getHttpMessage() {
        if (restFulError == null) {
            return "";
        }
        return restFulError.getMessage();
    }

    /**
     * The body counts as an error only when both "error" and "path" are present and non-null;
     * otherwise nothing changes. An existing error object is reused, so repeated calls merge
     * fields. Any exception is printed and swallowed after the object is already attached, leaving
     * it partly filled.
     */
    public void parseErrorResp(JSONObject resp) {
        try {
            if (resp == null || resp.isNull("error") || resp.isNull("path")) {
                return;
            }
            if (restFulError == null) {
                restFulError = new RestFulError();
            }

            if (!resp.isNull("timestamp")) {
                // Passing the current timestamp as the fallback keeps the old value when the field
                // is not a number.
                restFulError.setTimestamp(resp.optLong("timestamp", restFulError.getTimestamp()));
            }
            // Without a status key the default 200 stays, so getHttpStaus still reports success
            // and toastError returns false even though an error was parsed. With
            // {"error":"Bad","path":"/x","status":400,"message":"m"} it reports 400 and toastError
            // shows m.
            if (!resp.isNull("status")) {
                restFulError.setStatus(resp.getInt("status"));
            }
            if (!resp.isNull("error")) {
                restFulError.setError(resp.getString("error"));
            }
            if (!resp.isNull("message")) {
                restFulError.setMessage(resp.getString("message"));
            }
            if (!resp.isNull("path")) {
                restFulError.setPath(resp.getString("path"));
            }
            if (!resp.isNull("trackNo")) {
                restFulError.setTrackNo(resp.getString("trackNo"));
            }
            setRestFulError(restFulError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RestFulError getRestFulError() {
        return restFulError;
    }

    public void setRestFulError(RestFulError restFulError) {
        this.restFulError = restFulError;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 错误返回信息
     */
    public class RestFulError implements Serializable {
        private static final long serialVersionUID = 1L;
        private long timestamp;
        private int status = 200;
        private String error;
        private String message;
        private String path;
        private String trackNo;

        /**
         * Package-private, so only code in this package creates error blocks; as an inner class,
         * each instance holds its enclosing response.
         */
        RestFulError() {
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTrackNo() {
            return trackNo;
        }

        public void setTrackNo(String trackNo) {
            this.trackNo = trackNo;
        }

    }

    @Override
    public String toString() {
        return restFulError + "#" + data;
    }


    /**
     * Returns true when a toast was shown: the network-error string for a null response, or the
     * server message for any status other than 200.
     */
    public static boolean toastError(Context context, RestFulResponse response) {
        if (response == null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
            return true;
        } else if (response.getHttpStaus() != 200) {
            UiHelper.showToast(context, true, response.getHttpMessage());
            return true;
        } else {
            return false;
        }
    }
}
