/*
 * FrameLayout that, on each attach, creates a MaterialWaveView and places a centered square
 * CircleProgressBar over it, copying the stored wave color and bar settings into them. The
 * children exist only after attach, and changing the fields later does not reach them.
 */
package com.alnevio.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alnevio.common.DensityUtil;

/**
 * 相当于CircleProgressBar+MaterialWaveView
 *
 */

public class MaterialHeadView extends FrameLayout {

    private MaterialWaveView waveView;
    private CircleProgressBar progressBar;
    private int waveColor;
    private int textColor;
    private int[] colorScheme;
    private int strokeWidth;
    private boolean indeterminate;
    private boolean drawShadow;
    private int progress;
    private int max;
    private int textMode;
    private int primaryColor;
    private int size;

    public MaterialHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor these calls are skipped. Otherwise children may draw into the
        // padding, and the group's onDraw is not skipped.
        if (!isInEditMode()) {
            setClipToPadding(false);
            setWillNotDraw(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        waveView = new MaterialWaveView(getContext());
        waveView.setColor(waveColor);
        // Added before the bar, so the bar draws above the wave.
        addView(waveView);

        progressBar = new CircleProgressBar(getContext());
        LayoutParams params = new LayoutParams(DensityUtil.dpToPx(getContext(), size), DensityUtil.dpToPx
                (getContext(), size));
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        progressBar.setColorScheme(colorScheme);
        progressBar.setStrokeWidth(strokeWidth);
        progressBar.setIndeterminate(indeterminate);
        progressBar.setShowText(textMode == 0);
        progressBar.setTextColor(textColor);
        // The progress is set while the bar still has its init max, 100 unless styled otherwise,
        // so the max > 0 check passes before setMax changes it.
        progressBar.setProgress(progress);
        progressBar.setMax(max);
        progressBar.setDrawShadow(drawShadow);
        progressBar.setPrimaryColor(primaryColor);

        addView(progressBar);
    }

}
