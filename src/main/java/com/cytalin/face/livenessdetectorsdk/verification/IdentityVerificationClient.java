/*
 * Sends an image package, together with the user id and access id from a VerificationContext, to a
 * face-verification endpoint, then logs the JSON reply and copies its fields into a
 * PackageVerificationResult. The endpoint URLs are built once in the constructor from a fixed base
 * URL. A JSONException while building the request or reading the reply is only logged, and the
 * call goes on. Exceptions from HttpRequester.request other than JSONException reach the caller
 * unchanged.
 */
package com.cytalin.face.livenessdetectorsdk.verification;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.cytalin.face.livenessdetectorsdk.context.VerificationContext;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;
import com.cytalin.face.livenessdetectorsdk.utilities.backend.HttpRequester;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityVerificationClient {

    public static final String TAG = IdentityVerificationClient.class.getSimpleName();
    public String uploadImageUrl;
    public String faceVerificationUrl;
    public String userUrl;
    public String facePairVerificationUrl;
    private VerificationContext verificationContext;
    private String baseUrl = "https://staging.faceservice.example/";

    public IdentityVerificationClient(VerificationContext verificationContext) {
        // Each URL is the base URL plus a fixed path. packageVerification uses only
        // faceVerificationUrl.
        uploadImageUrl = baseUrl + "face/v1/application/identity_verification/user/upload_database_image";
        faceVerificationUrl = baseUrl + "face/v1/application/identity_verification/face_verification";
        userUrl = baseUrl + "face/v1/application/identity_verification/user";
        facePairVerificationUrl = baseUrl + "face/v1/algorithm/recognition/face_pair_verification";
        this.verificationContext = verificationContext;
    }

    /**
     * 上传图片包进行人脸比对
     *
     * @param imageProtobuffer 图片包数据
     * @return PackageVerificationResult: 比对请求的返回结果
     * @throws TimeoutException
     * @throws IOException
     */
    public final PackageVerificationResult packageVerification(String imageProtobuffer) throws TimeoutException, IOException {
        // request body
        JSONObject hempParams = new JSONObject();
        // A failed put is only logged, so the request can go out with fewer than these four
        // fields.
        try {
            hempParams.put("query_image_package", imageProtobuffer);
            hempParams.put("query_image_package_return_image_list", true);
            hempParams.put("user_id", verificationContext.getUserId());
            hempParams.put("access_id", verificationContext.getAccessInfo().getAccessId());
        } catch (JSONException e) {
            Logger.error(TAG, "JsonException in requestParams makeup in packageVerification", e);
        }
        // 发送请求
        JSONObject json = null;
        try {
            // A JSONException here is logged and reported to the caller as an IOException.
            json = HttpRequester.request(new URL(faceVerificationUrl), "POST", verificationContext.getAccessInfo(), "", hempParams);
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage(), e);
            throw new IOException("Invalid JSON response", e);
        }
        // 记录接口返回的内容
        try {
            java.lang.Object object = json;
            // rtn only sets the log level here: a non-zero value is logged as a warning and zero
            // as info. The whole reply is logged in both cases.
            if (json.getInt("rtn") != 0) {
                Logger.warn(TAG, "Request error: " + (!(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) object)));
            } else {
                Logger.info(TAG, "Response content: " + (!(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) object)));
            }

        } catch (JSONException e) {
            Logger.error(TAG, "JsonException in response", e);
        }

        // 根据接口返回值填充结果
        PackageVerificationResult result = new PackageVerificationResult();
        try {
            // Fields are read in order, and the first missing or mistyped one throws. That field
            // and every field after it keep their defaults. For example, a reply without
            // pair_verify_result keeps returnCode and message, but verifyResult stays -1 and
            // similarity stays 0.
            result.returnCode = json.getInt("rtn");
            result.message = json.getString("message");
            result.verifyResult = json.getInt("pair_verify_result");
            result.similarity = json.getDouble("pair_verify_similarity");
            JSONObject packageResult = json.getJSONObject("query_image_package_result");
            if (packageResult != null) {
                result.customerContent = packageResult.getString("customer_defined_content");

                // Each array element is read as a string and appended in array order.
                JSONArray contents = packageResult.getJSONArray("query_image_contents");
                for (int i = 0; i < contents.length(); i++) {
                    result.queryImageContents.add(contents.getString(i));
                }


            }


        } catch (JSONException e) {
            Logger.warn(TAG, "JsonException in response");
        }


        // The result is returned even when parsing stopped early. returnCode stays -1 if rtn could
        // not be read.
        return result;
    }


}
