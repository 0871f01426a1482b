/*
 * Stand-in for Android-PullToRefresh's internal LoadingLayout (the library is not served): the
 * header or footer shown while pulling, with the progress and spin bars and labels that
 * RpLoadingLayout switches between the pull, release, refreshing and reset states.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;
    protected final ProgressBar mProgressBar;
    protected final ProgressBar mSpinBar;
    private final TextView mHeaderText;
    private final TextView mSubHeaderText;

    private CharSequence mPullLabel = "下拉刷新";
    private CharSequence mRefreshingLabel = "正在刷新...";
    private CharSequence mReleaseLabel = "松开刷新";

    public LoadingLayout(Context context, final PullToRefreshBase.Mode mode,
            final PullToRefreshBase.Orientation scrollDirection, final TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;

        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressBar = new RpAnimationBar(context);
        mProgressBar.setMax(100);
        mSpinBar = new ProgressBar(context);
        mHeaderText = new TextView(context);
        mSubHeaderText = new TextView(context);
        inner.addView(mProgressBar);
        inner.addView(mSpinBar);
        inner.addView(mHeaderText);
        inner.addView(mSubHeaderText);
        addView(inner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mSubHeaderText.setVisibility(View.GONE);
        onLoadingDrawableSet(getResources().getDrawable(getDefaultDrawableResId()));
        reset();
    }

    public final void pullToRefresh() {
        mHeaderText.setText(mPullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        mHeaderText.setText(mReleaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        mHeaderText.setText(mRefreshingLabel);
        refreshingImpl();
    }

    public final void reset() {
        mHeaderText.setText(mPullLabel);
        mSpinBar.setVisibility(View.GONE);
        resetImpl();
    }

    /** scaleOfLayout: how far the pull has gone, 1 at the refresh point. */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    protected final void hideAllViews() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mSpinBar.setVisibility(View.GONE);
        mHeaderText.setVisibility(View.INVISIBLE);
        mSubHeaderText.setVisibility(View.GONE);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubHeaderText.setText(label);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
