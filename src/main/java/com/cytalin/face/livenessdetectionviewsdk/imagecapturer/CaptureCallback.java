package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

/**
 * 图像拍摄回调接口
 */
public interface CaptureCallback {
}
