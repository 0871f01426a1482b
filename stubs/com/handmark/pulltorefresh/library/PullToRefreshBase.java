/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (the library is not served): a layout
 * that holds the refreshable view between a header and a footer RpLoadingLayout. Pulling the view
 * past its start (or end) reveals the header (or footer); released beyond the header's height it
 * refreshes and calls the listener, until onRefreshComplete hides it again.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RpLoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A pull moves the layout by a third of the finger's way. */
    private static final float FRICTION = 3.0f;
    private static final int LOADING_HEIGHT_DP = 60;

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private final int mLoadingHeight;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private boolean mReleaseReady;
    private boolean mBeingDragged;
    private boolean mScrollingWhileRefreshingEnabled;
    private int mExpendHeight;
    private float mInitialY;
    private float mLastY;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingHeight = (int) (LOADING_HEIGHT_DP * context.getResources().getDisplayMetrics().density);

        mHeaderLayout = new RpLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, null);
        mFooterLayout = new RpLoadingLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, null);
        mRefreshableView = createRefreshableView(context, attrs);

        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(mRefreshableView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        super.addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        super.addView(wrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        // Both loading layouts sit outside the padding until a pull scrolls one in.
        setPadding(0, -mLoadingHeight, 0, -mLoadingHeight);
        updateUIForMode();
    }

    /** Children from a layout file go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            updateUIForMode();
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        mScrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    /** How far past the loading layout's height a pull may go. */
    public final void setExpendHeight(int expendHeight) {
        mExpendHeight = expendHeight;
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) {
                    mHeaderLayout.setLastUpdatedLabel(label);
                }
                if (includeEnd) {
                    mFooterLayout.setLastUpdatedLabel(label);
                }
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) {
                    mHeaderLayout.setPullLabel(pullLabel);
                }
                if (includeEnd) {
                    mFooterLayout.setPullLabel(pullLabel);
                }
            }
        };
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Shows the loading layout of the mode and calls the listener, as a pull does. */
    public final void setRefreshing(boolean doScroll) {
        if (!mRefreshing) {
            mCurrentMode = mMode.showHeaderLoadingLayout() || !mMode.showFooterLoadingLayout()
                    ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            onRefreshing(doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mReleaseReady = false;
            mHeaderLayout.reset();
            mFooterLayout.reset();
            scrollTo(0, 0);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullToRefresh()) {
            return false;
        }
        if (mRefreshing && !mScrollingWhileRefreshingEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRefreshing) {
                    break;
                }
                float diff = event.getY() - mLastY;
                if (Math.abs(diff) > mTouchSlop) {
                    if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                        mCurrentMode = Mode.PULL_FROM_START;
                        mBeingDragged = true;
                    } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                        mCurrentMode = Mode.PULL_FROM_END;
                        mBeingDragged = true;
                    }
                    mLastY = event.getY();
                }
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullToRefresh()) {
            return false;
        }
        if (mRefreshing) {
            return !mScrollingWhileRefreshingEnabled;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (mBeingDragged) {
                    mLastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (mReleaseReady) {
                        onRefreshing(true);
                    } else {
                        mHeaderLayout.reset();
                        mFooterLayout.reset();
                        scrollTo(0, 0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int max = mLoadingHeight + mExpendHeight;
        int value;
        if (mCurrentMode == Mode.PULL_FROM_END) {
            value = Math.round(Math.max(mInitialY - mLastY, 0) / FRICTION);
            value = Math.min(value, max);
            scrollTo(0, value);
        } else {
            value = Math.round(Math.max(mLastY - mInitialY, 0) / FRICTION);
            value = Math.min(value, max);
            scrollTo(0, -value);
        }
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        layout.onPull(value / (float) mLoadingHeight);
        boolean releaseReady = value >= mLoadingHeight;
        if (releaseReady != mReleaseReady || value == 0) {
            mReleaseReady = releaseReady;
            if (releaseReady) {
                layout.releaseToRefresh();
            } else {
                layout.pullToRefresh();
            }
        }
    }

    private void onRefreshing(boolean doScroll) {
        mRefreshing = true;
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        layout.refreshing();
        if (doScroll) {
            scrollTo(0, mCurrentMode == Mode.PULL_FROM_END ? mLoadingHeight : -mLoadingHeight);
            // As after the library's scroll animation: the listener runs once the caller returns.
            post(new Runnable() {
                @Override
                public void run() {
                    callRefreshListener();
                }
            });
        } else {
            callRefreshListener();
        }
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void updateUIForMode() {
        mHeaderLayout.setVisibility(mMode.showHeaderLoadingLayout() ? VISIBLE : INVISIBLE);
        mFooterLayout.setVisibility(mMode.showFooterLoadingLayout() ? VISIBLE : INVISIBLE);
        scrollTo(0, 0);
    }
}
