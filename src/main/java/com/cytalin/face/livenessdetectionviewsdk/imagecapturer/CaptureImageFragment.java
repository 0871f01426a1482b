package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

import android.app.Fragment;
import android.view.View;

import com.cytalin.camerasdk.camera.CameraProxy;

/**
 * 拍照界面: 预览框、拍摄框和相机, 以及按下拍摄按钮时记录的预览、照片和裁剪区域
 */
public class CaptureImageFragment extends Fragment {
    static final String TAG = CaptureImageFragment.class.getSimpleName();

    View previewFrame;
    View captureFrame;
    CameraProxy cameraManager;
    CaptureCallback captureCallback;

    int previewLeft;
    int previewTop;
    int previewRight;
    int previewBottom;
    int pictureWidth;
    int pictureHeight;
    int cropLeft;
    int cropTop;
    int cropRight;
    int cropBottom;
}
