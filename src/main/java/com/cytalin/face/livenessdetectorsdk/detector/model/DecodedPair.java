/*
 * Holds two images decoded from Base64 text without line wraps; the constructor decodes both and
 * throws if either string is invalid.
 */
package com.cytalin.face.livenessdetectorsdk.detector.model;

import android.util.Base64;

/**
 * 将两段Base64编码的图片数据解码为字节数组
 */
public final class DecodedPair {
    public byte[] coverImage;
    public byte[] bestLiveImage;

    public DecodedPair(String coverImageBytes, String bestLiveImageBytes) {
        this.coverImage = Base64.decode(coverImageBytes, Base64.NO_WRAP);
        this.bestLiveImage = Base64.decode(bestLiveImageBytes, Base64.NO_WRAP);
    }
}
