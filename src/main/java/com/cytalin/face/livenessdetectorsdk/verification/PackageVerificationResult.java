/*
 * Holds the parsed reply of an image-package verification. Its defaults (-1 codes, zero
 * similarity, a failure message, empty content) stay for any field the reply did not supply.
 */
package com.cytalin.face.livenessdetectorsdk.verification;

import java.util.ArrayList;

/**
 * 图片包比对请求的返回结果
 */
public final class PackageVerificationResult {
    public int returnCode = -1;
    public int verifyResult = -1;
    public double similarity = 0;
    public String message = "上传失败";

    public ArrayList<String> queryImageContents = null;

    public String customerContent = "";

    public PackageVerificationResult() {
        queryImageContents = new ArrayList<String>();
    }
}
