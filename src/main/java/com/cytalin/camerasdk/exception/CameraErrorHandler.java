/*
 * Camera error callback that logs every error code and acts only on the media-server-died code.
 * For that code it shows a one-button alert on the given activity saying the camera failed and the
 * app should be restarted, or it throws a RuntimeException instead when the mediaServerDied flag
 * is already set.
 */
package com.cytalin.camerasdk.exception;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;

import com.cytalin.camerasdk.utils.LogUtil;

/**
 * Handle the camera error callback.
 */
public class CameraErrorHandler implements Camera.ErrorCallback{
    private static final String TAG = CameraErrorHandler.class.getSimpleName();
    private boolean mediaServerDied;
    private Activity activity;

    public CameraErrorHandler(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onError(int error, Camera camera) {
        LogUtil.error(TAG, "Got camera error callback. error = " + error);
        if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
            if (mediaServerDied) {
                throw new RuntimeException("Media server died.");
            } else {
                String title = "错误信息";
                String content = "摄像头故障，请重启应用";
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(title);
                alertDialog.setMessage(content);
                // The OK button's listener only dismisses the dialog; recovery is left to the user
                // restarting the app.
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                        new DismissClickListener(this));
                alertDialog.show();
            }
        }
    }
}
