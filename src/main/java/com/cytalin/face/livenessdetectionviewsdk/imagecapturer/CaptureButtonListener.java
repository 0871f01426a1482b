/*
 * Handles a tap on the capture button by copying the preview frame's bounds and the camera's
 * picture size into the fragment. It then computes a picture-sized crop rectangle centred on the
 * capture frame. takePicture is called last, after every one of these fields has been filled in.
 */
package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

import android.graphics.Point;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 拍照按钮的click listener
 */
final class CaptureButtonListener implements View.OnClickListener {
    final CaptureImageFragment fragment;

    CaptureButtonListener(CaptureImageFragment captureImageFragment) {
        this.fragment = captureImageFragment;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        com.cytalin.face.livenessdetectorsdk.utilities.common.Logger.info(CaptureImageFragment.TAG, "用户按了拍摄按钮");

        // The getLeft/getTop family gives positions relative to the view's parent, so these bounds
        // are in parent coordinates, not screen coordinates.
        fragment.previewBottom = fragment.previewFrame.getBottom();
        fragment.previewLeft = fragment.previewFrame.getLeft();
        fragment.previewRight = fragment.previewFrame.getRight();
        fragment.previewTop = fragment.previewFrame.getTop();

        Point point = fragment.cameraManager.getPictureSize();
        fragment.pictureWidth = point.x;
        fragment.pictureHeight = point.y;

        int centerX = (fragment.captureFrame.getLeft() + fragment.captureFrame.getRight()) / 2;
        int centerY = (fragment.captureFrame.getTop() + fragment.captureFrame.getBottom()) / 2;

        // Example: capture frame left 100 and right 500 give centerX 300, and a picture width of
        // 640 gives cropLeft -20 and cropRight 620. The rectangle can extend past the frame or go
        // negative, and an odd size such as 641 halves to 320, leaving a 640-wide rectangle.
        fragment.cropLeft = centerX - fragment.pictureWidth / 2;
        fragment.cropRight = centerX + fragment.pictureWidth / 2;
        fragment.cropTop = centerY - fragment.pictureHeight / 2;
        fragment.cropBottom = centerY + fragment.pictureHeight / 2;

        fragment.cameraManager.takePicture();
    }
}
