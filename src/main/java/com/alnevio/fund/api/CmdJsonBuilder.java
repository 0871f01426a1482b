/*
 * Builds the JSON envelope text that the command endpoints receive in their "data" parameter.
 * Every overload writes the same four keys, cmd, userId, token and version, into a fresh
 * JSONObject. The overloads differ only in how the payload is added: as a nested "data" value
 * (string, array or object), as extra top-level keys copied from a map, or both. Each returns the
 * serialized text, or null if org.json throws a JSONException while building; that exception is
 * printed and not rethrown.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求命令JSON数据构建类
 */

public final class CmdJsonBuilder {
    public static String buildRequest(String userId, String token, String cmd, String version, String data){
    	String strParam = null;
    	try {
    		JSONObject jsonRoot = new JSONObject();
    		jsonRoot.put("cmd", cmd);
    		jsonRoot.put("userId", userId);
    		jsonRoot.put("token", token);
    		jsonRoot.put("version", version);
    		// The data key is added only when StringUtils.isEmpty returns false for it; CreditApi
    		// passes an empty string here for commands that carry no payload.
    		if (!StringUtils.isEmpty(data)) {
        		jsonRoot.put("data", data);
			}
    		
    		strParam = jsonRoot instanceof JSONObject?NBSJSONObjectInstrumentation.toString((JSONObject)jsonRoot):jsonRoot.toString();
    		Logger.debug();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	return strParam;
    }
    
    public static String buildRequest(String userId, String token, String cmd, String version, JSONArray data){
    	String strParam = null;
    	try {
    		JSONObject jsonRoot = new JSONObject();
    		jsonRoot.put("cmd", cmd);
    		jsonRoot.put("userId", userId);
    		jsonRoot.put("token", token);
    		jsonRoot.put("version", version);
    		// org.json's put with a null value removes the key, so a null array yields an envelope
    		// with no data key rather than a JSON null.
    		jsonRoot.put("data", data);
    		
    		strParam = jsonRoot instanceof JSONObject?NBSJSONObjectInstrumentation.toString((JSONObject)jsonRoot):jsonRoot.toString();
    		Logger.debug();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	return strParam;
    }
    
    public static String buildRequest(String userId, String token, String cmd, String version, JSONObject data){
    	String strParam = null;
    	try {
    		JSONObject jsonRoot = new JSONObject();
    		jsonRoot.put("cmd", cmd);
    		jsonRoot.put("userId", userId);
    		jsonRoot.put("token", token);
    		jsonRoot.put("version", version);
    		jsonRoot.put("data", data);
    		
    		strParam = jsonRoot instanceof JSONObject?NBSJSONObjectInstrumentation.toString((JSONObject)jsonRoot):jsonRoot.toString();
    		Logger.debug();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	return strParam;
    }
    
    
    public static String buildRequest(String userId, String token, String cmd, String version, Map<String, String> data){
    	String strParam = null;
    	try {
    		JSONObject jsonRoot = new JSONObject();
    		jsonRoot.put("cmd", cmd);
    		jsonRoot.put("userId", userId);
    		jsonRoot.put("token", token);
    		jsonRoot.put("version", version);
    		// Map entries are written after the four common keys and at the top level, not under
    		// data, so an entry named "cmd" or "token" replaces the value set above. data must not
    		// be null, because it is iterated without a check.
    		for (Map.Entry<String, String> etry : data.entrySet()){
    			jsonRoot.put(etry.getKey(), etry.getValue());
    		}
    		
    		strParam = jsonRoot instanceof JSONObject?NBSJSONObjectInstrumentation.toString((JSONObject)jsonRoot):jsonRoot.toString();
    		Logger.debug();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	return strParam;
    }
    
    public static String buildRequest(String userId, String token, String cmd, String version, Map<String, String> data, JSONObject js){
    	String strParam = null;
    	try {
    		JSONObject jsonRoot = new JSONObject();
    		jsonRoot.put("cmd", cmd);
    		jsonRoot.put("userId", userId);
    		jsonRoot.put("token", token);
    		jsonRoot.put("version", version);
    		// Unlike the plain map overload, this one tolerates a null map; CmdRequest relies on
    		// this when it is called with only a JSONObject payload.
    		if(data != null){
    			for (Map.Entry<String, String> etry : data.entrySet()){
    				jsonRoot.put(etry.getKey(), etry.getValue());
    				
    			}
    		}
    		
    		if (js != null)
			{
    			jsonRoot.put("data", js);
				
			}
    		strParam = jsonRoot instanceof JSONObject?NBSJSONObjectInstrumentation.toString((JSONObject)jsonRoot):jsonRoot.toString();
    		Logger.debug();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	return strParam;
    }
    public static String buildRequest(String userId, String token, String cmd, String version, Map<String, String> data, JSONArray js){
    	String strParam = null;
    	try {
    		JSONObject jsonRoot = new JSONObject();
    		jsonRoot.put("cmd", cmd);
    		jsonRoot.put("userId", userId);
    		jsonRoot.put("token", token);
    		jsonRoot.put("version", version);
    		// Here the map is iterated without a null check, so callers must pass a non-null map
    		// even when the whole payload goes in js.
    		for (Map.Entry<String, String> etry : data.entrySet()){
    			jsonRoot.put(etry.getKey(), etry.getValue());
    			
    		}
    		jsonRoot.put("data", js);
    		
    		strParam = jsonRoot instanceof JSONObject?NBSJSONObjectInstrumentation.toString((JSONObject)jsonRoot):jsonRoot.toString();
    		Logger.debug();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    	return strParam;
    }
}
