/*
 * Relative layout that hosts the camera preview, sizes itself exactly to the width and height its
 * parent offers, and reports that size to an optional listener. The report goes out from onMeasure
 * on every measure pass unless SystemConfig.skipPreviewSizeCallback is set, and again from
 * onSizeChanged when the laid-out size changes, so a listener can see the same size several times.
 * The stored aspect ratio only decides whether a relayout is requested; it does not size the view.
 */
package com.cytalin.camerasdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cytalin.camerasdk.utils.SystemConfig;

/**
 * <code>PreviewFrameLayout</code> hosts the camera preview and reports its measured size.
 */
public class PreviewFrameLayout extends RelativeLayout {
    @SuppressWarnings("unused")
    private static final String TAG = PreviewFrameLayout.class.getSimpleName();

    private double aspectRatio;
    private OnSizeChangedListener sizeListener;

    private int previewMode = 2;

    public interface OnSizeChangedListener {
        void onPreviewSizeChanged(int width, int height);
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // default aspectRatio is 4/3
        setAspectRatio(4.0 / 3);
    }

    /**
     * Rejects zero and negative ratios; setting the current value again requests no layout.
     */
    public final void setAspectRatio(final double aspectRatio) {
        if (aspectRatio <= 0.0) {
            throw new IllegalArgumentException();
        }
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public final void setSizeListener(final OnSizeChangedListener onSizeChangedListener) {
        sizeListener = onSizeChangedListener;
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        // debug messages are built but not logged
        new StringBuilder("[onMeasure] + BEGIN, widthSpec = ").append(widthSpec).append(", heightSpec = ").append(heightSpec);
        // getSize ignores the spec mode, so an AT_MOST 1080 width is measured as exactly 1080, and
        // an UNSPECIFIED spec of size 0 yields 0.
        int previewWidth = MeasureSpec.getSize(widthSpec);
        int previewHeight = MeasureSpec.getSize(heightSpec);
        new StringBuilder("[onMeasure] before previewWidth = ").append(previewWidth).append(", previewHeight = ").append(previewHeight);

        if (!SystemConfig.skipPreviewSizeCallback)
        {
            new StringBuilder("[onMeasure] after previewWidth = ").append(previewWidth).append(", previewHeight = ").append(previewHeight);
            new StringBuilder("[onMeasure] mAspectRatio = ").append(aspectRatio);
            new StringBuilder("[onMeasure] scaleX = ").append((float) previewWidth / widthSpec).append(", scaleY = ").append((float) previewHeight / heightSpec);

            if (sizeListener != null) {
                sizeListener.onPreviewSizeChanged(previewWidth, previewHeight);
            }
        }
        // Re-wrapping both sizes as EXACTLY makes RelativeLayout measure its children against this
        // fixed box.
        int previewWidthSpec = MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY);
        int previewHeightSpec = MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY);
        super.onMeasure(previewWidthSpec, previewHeightSpec);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        if (sizeListener != null) {
            sizeListener.onPreviewSizeChanged(width, height);
        }
    }
}
