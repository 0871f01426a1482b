package com.cytalin.camerasdk.camera;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.cytalin.camerasdk.exception.CameraErrorHandler;

import java.io.IOException;

/**
 * Wraps one opened camera: its preview goes to a surface, and each preview frame to an
 * {@link OnPreviewFrameListener}.
 */
public class CameraProxy implements Camera.PreviewCallback {
    private Camera camera;
    private int cameraType;
    private OnPreviewFrameListener listener;

    /**
     * Opens the first camera with the given facing (Camera.CameraInfo.CAMERA_FACING_*), or camera 0
     * when none has it.
     */
    public CameraProxy(Activity activity, int cameraType) {
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraType) {
                cameraId = i;
                break;
            }
        }
        this.cameraType = cameraType;
        this.camera = Camera.open(cameraId);
        this.camera.setErrorCallback(new CameraErrorHandler(activity));
    }

    public final void startPreview(SurfaceHolder holder, OnPreviewFrameListener listener) throws IOException {
        this.listener = listener;
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (listener != null) {
            listener.onPreviewFrame(data, this, cameraType);
        }
    }

    public final Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    public final Point getPictureSize() {
        Camera.Size size = camera.getParameters().getPictureSize();
        return new Point(size.width, size.height);
    }

    public final void takePicture() {
        camera.takePicture(null, null, null);
    }

    /**
     * Stops the preview and frees the camera; the proxy can't be used afterwards.
     */
    public final void release() {
        listener = null;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
    }
}
