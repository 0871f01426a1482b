/*
 * Loading header or footer whose only visible indicator is the progress bar, driven by pull
 * distance and refresh state. While pulling, the pull scale sets the progress value; release and
 * refresh set it to full, and reset returns it to zero. Each state hook first hides the inherited
 * views, then shows the progress bar again.
 */
package com.handmark.pulltorefresh.library.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

@SuppressLint("NewApi")
public class RpLoadingLayout extends LoadingLayout {

    public RpLoadingLayout(Context context, final PullToRefreshBase.Mode mode,
            final PullToRefreshBase.Orientation scrollDirection, final TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // Software layers are used from API level 11, where setLayerType exists; the drawable
        // relies on BitmapShader paints and canvas drawing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        // From the start, the progress bar is the only view left visible.
        hideAllViews();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Empty, so the loading image supplied by the base class is not shown by this layout.
     */
    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
        
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        // Scale maps to a 0 to 100 progress, so a scale of 0.45 gives 45; ProgressBar turns
        // progress into the drawable's 0 to 10000 level, which sets how much of the colored icon
        // shows.
        int intLevel = (int) (100 * scaleOfLayout);
        mProgressBar.setProgress(intLevel);
    }

    @Override
    protected void refreshingImpl() {
        hideAllViews();
        mProgressBar.setVisibility(View.VISIBLE);
        // Among these hooks, only refreshing makes mSpinBar visible.
        mSpinBar.setVisibility(View.VISIBLE);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setProgress(100);
    }

    @Override
    protected void resetImpl() {
        hideAllViews();
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setIndeterminate(false);
        // Progress 0 leaves the colored part empty, so only the gray icon shows.
        mProgressBar.setProgress(0);
    }

    @Override
    protected void pullToRefreshImpl() {
        mProgressBar.setIndeterminate(false);
        hideAllViews();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void releaseToRefreshImpl() {
        // Full progress shows the whole colored icon once a release would start a refresh.
        mProgressBar.setProgress(100);
        mProgressBar.setIndeterminate(false);
        hideAllViews();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getDefaultDrawableResId() {
        // A transparent color as the default drawable supplies nothing visible.
        return android.R.color.transparent;
    }

}
