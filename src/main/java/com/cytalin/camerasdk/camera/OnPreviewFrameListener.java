package com.cytalin.camerasdk.camera;

/**
 * Receives each preview frame of a {@link CameraProxy}.
 */
public interface OnPreviewFrameListener {

    /**
     * @param data       the preview frame, NV21
     * @param camera     the camera that took it
     * @param cameraType the facing of that camera (Camera.CameraInfo.CAMERA_FACING_*)
     */
    void onPreviewFrame(byte[] data, CameraProxy camera, int cameraType);
}
