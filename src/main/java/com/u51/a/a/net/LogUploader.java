/*
 * Uploads a log file as a multipart POST with device and channel fields, then parses the JSON
 * reply into an ApiResponse. It returns null when the request throws, the status is not 200 or the
 * reply is not valid JSON.
 */
package com.u51.a.a.net;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.u51.applog.AppConfig;
import com.u51.applog.util.Md5Util;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUploader {
	public static ApiResponse upload(String udid, File file, String type) {
		ApiResponse response = null;
		MultipartEntity multipartEntity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			// sn is the MD5 digest of udid followed by the configured channel string, so it
			// changes if either value changes.
			String s = udid + AppConfig.umengChannel;
			String sn = Md5Util.md5(s);
			multipartEntity.addPart("sn", new StringBody(sn));
			multipartEntity.addPart("device_key",
					new StringBody(udid, Charset.forName("UTF-8")));
			multipartEntity.addPart("channel",
					new StringBody(AppConfig.umengChannel, Charset.forName("UTF-8")));
			multipartEntity.addPart("plat",
					new StringBody("2", Charset.forName("UTF-8")));
			multipartEntity.addPart("big_app_id",
					new StringBody("1", Charset.forName("UTF-8")));
			multipartEntity.addPart("log_ver",
					new StringBody("1", Charset.forName("UTF-8")));
			multipartEntity.addPart("log_type",
					new StringBody(type, Charset.forName("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		multipartEntity.addPart("file", new FileBody(file));
		try {
			String result = HttpHelper.postMultipart(AppConfig.binaryUploadUrl,
					multipartEntity);
			// A non-null body is parsed. A JSONException is printed and leaves response null.
			if (result != null) {
				JSONObject jo = NBSJSONObjectInstrumentation.init(result);
				ApiResponse parsed = new ApiResponse();
				parsed.parse(jo);
				response = parsed;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
}
