/*
 * Camera preview surface, set as a media overlay so it stacks over a regular SurfaceView in the
 * same window, and given the push-buffer type that older Android releases need for camera preview.
 */
package com.cytalin.camerasdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * <code>PreviewSurfaceView</code> displays the camera preview.
 */
public class PreviewSurfaceView extends SurfaceView  {
    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderMediaOverlay(true);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
}
