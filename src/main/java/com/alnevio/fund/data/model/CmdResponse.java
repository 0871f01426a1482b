/*
 * Holds the shared envelope fields of a JSON server reply together with a payload of type T, and
 * reads those fields from JSON. parseCommResp builds a new instance from a raw string, while
 * parseComm fills an existing one from an already parsed object. Neither touches the payload,
 * which callers set through setData, and getData4List turns an untyped list payload into a typed
 * one. isNotNull treats a reply as successful only when it exists and its code is the string "0".
 */
package com.alnevio.fund.data.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Envelope of a server reply: command name, result code, message, timestamp and error number, with
 * the payload of type T.
 */
public class CmdResponse<T> {

    private String cmd;
    private String code;
    private String msg;
    private T data;
    private long time;
    private int error;


    public String getCmd() {
        return cmd;
    }


    public void setCmd(String cmd) {
        this.cmd = cmd;
    }


    public String getCode() {
        return code;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public String getMsg() {
        return msg;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }


    public T getData() {
        return data;
    }


    public void setData(T data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Copies cmd, code and msg only when their keys are present, and time only when it is present
     * and not null; other fields are left untouched, and error and data are not read. A
     * JSONException stops the copying, so fields read before it keep their new values.
     */
    public void parseComm(JSONObject comm) {
        if (comm == null) {
            return;
        }
        try {
            if (comm.has("cmd")) {
                this.cmd = comm.getString("cmd");
            }
            if (comm.has("code")) {
                this.code = comm.getString("code");
            }
            if (comm.has("msg")) {
                this.msg = comm.getString("msg");
            }
            if (!comm.isNull("time")) {
                this.time = comm.optLong("time", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析返回标准字段
     * 
     * @param resp
     * @return
     */
    public static final CmdResponse parseCommResp(String resp) {
        String cmd = null;
        String code = null;
        String msg = null;
        long time = 0;
        int error = 0;
        // Stays null when resp is null, the string is not valid JSON, or a time or error value
        // cannot be read as a number, so callers must check the result. For example
        // {"cmd":"x","code":"0"} gives cmd x, code 0, msg null, time 0 and error 0.
        CmdResponse response = null;
        if (resp != null) {
            try {
                JSONObject jsonObj = NBSJSONObjectInstrumentation.init(resp);

                if (!jsonObj.isNull("cmd")) {
                    cmd = jsonObj.getString("cmd");
                }
                if (!jsonObj.isNull("code")) {
                    code = jsonObj.getString("code");
                }
                if (!jsonObj.isNull("msg")) {
                    msg = jsonObj.getString("msg");
                }
                if (!jsonObj.isNull("time")) {
                    time = jsonObj.getLong("time");
                }
                if (!jsonObj.isNull("error")) {
                    error =jsonObj.getInt("error");
                }
                response = new CmdResponse();
                response.setCmd(cmd);
                response.setCode(code);
                response.setMsg(msg);
                response.setTime(time);
                response.setError(error);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }
    
    /**
     * Always returns a new list, which is empty when data is null or not a List; otherwise each
     * element is cast to cls in order. A non-null element of another type throws
     * ClassCastException, and null elements are added as null.
     */
    public static <E> List<E> getData4List(Object data , Class<E> cls){
        List<E> list = new ArrayList<E>();
        if (data instanceof List) {
            for (int i = 0; i < ((List) data).size(); i++) {
                E e = cls.cast(((List)data).get(i));
                list.add(e);
            }
        }
        return list;
    }


    public int getError() {
        return error;
    }


    public void setError(int error) {
        this.error = error;
    }
    
    /**
     * A null code, or any code other than exactly "0", counts as failure.
     */
    public static boolean isNotNull(CmdResponse response){
        return response != null && "0".equals(response.getCode());
    }

}
