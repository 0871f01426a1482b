/*
 * Footer loading indicator: a MaterialWaveView with a centered CircleProgressBar on top, both
 * created when the view is attached. Most setters store the value and, once the bar exists,
 * forward it at once. setSize, setTextMode and setMax only store, and take effect when the
 * children are built. hide collapses the bar to zero scale and hides the wave, show restores the
 * bar's scale and visibility, and startAnimation starts both the wave and the spin.
 */
package com.alnevio.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 相当于CircleProgressBar+MaterialWaveView
 *
 */

public class MaterialFooterView extends FrameLayout {
    private MaterialWaveView waveView;
    CircleProgressBar progressBar;
    private int waveColor;
    private int textColor;
    private int[] colorScheme;
    private int strokeWidth;
    private boolean indeterminate;
    private boolean drawShadow;
    int progress;
    private int max;
    private int textMode;
    private int primaryColor;
    private int size;

    public MaterialFooterView(Context context) {
        this(context, null);
    }

    public MaterialFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Outside the editor, children may draw into the padding, and this group's onDraw is
        // called.
        if (!isInEditMode()) {
            setClipToPadding(false);
            setWillNotDraw(false);
        }
    }


    /**
     * Size in dp; read only when the children are built on attach.
     */
    public final void setSize(int size) {
        this.size = size;
    }

    public final void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        if (progressBar != null) {
            progressBar.setPrimaryColor(this.primaryColor);
        }
    }

    public final void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        if (progressBar != null) {
            progressBar.setDrawShadow(this.drawShadow);
        }
    }

    public final void setColorScheme(int[] colorScheme) {
        this.colorScheme = colorScheme;
        if (progressBar != null) {
            progressBar.setColorScheme(this.colorScheme);
        }
    }

    public final void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        if (!isInEditMode()) {
            // The bar is not touched here but through a posted ProgressUpdater that runs later on
            // the UI thread. In the layout editor only the field changes.
            post(new ProgressUpdater(this));
        }
    }

    public final void setMax(int max) {
        this.max = max;
    }

    public final void resetStrokeWidth() {
        // The value 2 is in dp: the bar multiplies it by density, giving 6 px at density 3, and
        // its drawable uses it at the next layout.
        this.strokeWidth = 2;
        if (progressBar != null) {
            progressBar.setStrokeWidth(this.strokeWidth);
        }
    }

    public final void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (progressBar != null) {
            progressBar.setIndeterminate(this.indeterminate);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        final float density = getContext().getResources().getDisplayMetrics().density;

        waveView = new MaterialWaveView(getContext());
        waveView.setColor(waveColor);
        // The wave is added first, so the progress bar added after it draws on top.
        addView(waveView);

        progressBar = new CircleProgressBar(getContext());
        // Size is in dp and scaled by density: size 40 at density 1.5 gives 60 px, and at density
        // 3 gives 120 px.
        LayoutParams params = new LayoutParams((int) (density * size), (int) (density * size));
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        progressBar.setColorScheme(colorScheme);
        progressBar.setStrokeWidth(strokeWidth);
        progressBar.setIndeterminate(indeterminate);
        progressBar.setShowText(textMode == 0);
        progressBar.setTextColor(textColor);
        // setProgress runs before setMax, so its max > 0 check uses the bar's own max from init,
        // 100 unless styled otherwise.
        progressBar.setProgress(progress);
        progressBar.setMax(max);
        progressBar.setDrawShadow(drawShadow);
        progressBar.setPrimaryColor(primaryColor);

        addView(progressBar);
    }

    public final void hide() {
        if (waveView != null) {
            waveView.hideWave();
        }

        if (progressBar != null) {
            progressBar.hide();
            // Besides being made invisible, the bar is shrunk to zero scale and its translation is
            // cleared, leaving it centered for the next show.
            progressBar.setTranslationY(0f);
            progressBar.setScaleX(0f);
            progressBar.setScaleY(0f);
        }
    }

    public final void show() {
        if (progressBar != null) {
            // Only visibility and scale are restored; the spin starts in startAnimation.
            progressBar.setVisibility(VISIBLE);
            progressBar.setScaleX(1f);
            progressBar.setScaleY(1f);
        }
    }

    public final void startAnimation() {
        if (waveView != null) {
            waveView.startWave();
        }

        if (progressBar != null) {
            progressBar.startSpinning();
        }
    }

}
