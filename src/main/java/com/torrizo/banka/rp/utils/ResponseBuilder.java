/*
 * Serialises a JSON reply holding a numeric code, a message, the current timestamp and one payload
 * entry, and returns it as a string through the NBS JSON instrumentation. buildResponse takes any
 * code and an optional JSONObject payload. The other three builders fix the code at 0 and differ
 * only in payload type: string, int or boolean. All four share one static date formatter.
 */
package com.torrizo.banka.rp.utils;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建JSON格式的响应字符串
 * 
 *
 */
public final class ResponseBuilder {
  //获取日期类函数并指定好日历格式
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  
  /**
   * 设置响应结果信息
   * @param code
   *      响应码
   * @param msg
   *      消息
   * @param key
   *      关键字
   * @param object
   *      响应值
   * @return
   *      响应对象信息
   */
  public static String buildResponse(int code, String msg, String key, JSONObject object) {
    JSONObject response = new JSONObject();
    try {
      response.put("code", code);
      response.put("msg", msg);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      // Formatted as year-month-day plus 24-hour time with seconds, in the formatter's default
      // time zone.
      response.put("time", dateFormat.format(calendar.getTime()));
      // The payload is skipped when the key is blank or the object is null, leaving only code, msg
      // and time.
      if (!AppUtils.isBlank(key) && object != null) {
        response.put(key, object);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // After a JSONException the caught error is printed, and whatever fields were already put are
    // still serialised.
    return NBSJSONObjectInstrumentation.toString(response);
  }
  
  
  /**
   * 响应字符数据
   * @param msg
   *       消息
   * @param key
   *       关键字
   * @param value
   *       响应值
   * @return
   *        响应字符串
   */
  public static String buildStringResponse(String msg, String key, String value) {
    JSONObject response = new JSONObject();
    try {
      response.put("code", 0);
      response.put("msg", msg);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      response.put("time", dateFormat.format(calendar.getTime()));
      // Unlike buildResponse, the key is not checked for blankness before the value is written.
      response.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return NBSJSONObjectInstrumentation.toString(response);
  }
  
  
  /**
   * 构建整型响应数值
   * @param msg
   *      消息
   * @param key  
   *      关键字
   * @param value
   *      响应整形值
   * @return
   *      响应字符串
   */
  public static String buildIntResponse(String msg, String key, int value) {
    JSONObject response = new JSONObject();
    try {
      response.put("code", 0);
      response.put("msg", msg);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      response.put("time", dateFormat.format(calendar.getTime()));
      // Stored as a JSON number, not a quoted string.
      response.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return NBSJSONObjectInstrumentation.toString(response);
  }
  
  //构建Boolean类型响应值
  public static String buildBooleanResponse(String msg, String key, boolean value) {
    JSONObject response = new JSONObject();
    try {
      response.put("code", 0);
      response.put("msg", msg);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      response.put("time", dateFormat.format(calendar.getTime()));
      // Stored as a JSON true or false literal.
      response.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return NBSJSONObjectInstrumentation.toString(response);
  }
}
