package com.alnevio.ui.widget.refresh;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alnevio.common.DensityUtil;

/**
 * 下拉刷新、上拉加载更多的容器
 * Holds one content view. Pulling it down past the header height starts a refresh: the content
 * stays lowered over a spinning progress circle until finishRefresh. Pulling up at the end of the
 * content starts loading more, with a spinner over its bottom until finishLoadMore.
 */
public class SwipeRefreshLayout extends FrameLayout {

    private static final int PROGRESS_SIZE_DP = 40;
    private static final long ANIMATION_DURATION = 200;

    RefreshListener listener;
    boolean refreshing;
    private boolean loadingMore;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private final int headerHeight;
    private int[] colorScheme;
    private View contentView;
    private final FrameLayout headerContainer;
    private CircleProgressBar headerProgress;
    private final MaterialFooterView footerView;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = DensityUtil.dpToPx(context, 64);
        headerContainer = new FrameLayout(context);
        setRefreshHeader(new CircleProgressBar(context));
        footerView = new MaterialFooterView(context);
        footerView.setSize(PROGRESS_SIZE_DP);
        footerView.setIndeterminate(true);
        footerView.setVisibility(GONE);
    }

    /**
     * The content is the child from the layout file; header and footer are added above it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.BOTTOM));
    }

    public final void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public final void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public final void setColorSchemeColors(int... colors) {
        this.colorScheme = colors;
        headerProgress.setColorScheme(colors);
        footerView.setColorScheme(colors);
    }

    public final void setRefreshHeader(CircleProgressBar header) {
        headerContainer.removeAllViews();
        headerProgress = header;
        if (colorScheme != null) {
            headerProgress.setColorScheme(colorScheme);
        }
        headerProgress.setVisibility(INVISIBLE);
        int size = DensityUtil.dpToPx(getContext(), PROGRESS_SIZE_DP);
        headerContainer.addView(headerProgress, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Shows or ends the refresh state without calling the listener; ending is posted.
     */
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            this.refreshing = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (SwipeRefreshLayout.this.refreshing) {
                        resetHeader(SwipeRefreshLayout.this);
                    }
                }
            });
        } else {
            post(new SwipeStopRunnable(this));
        }
    }

    /**
     * Starts a refresh as if pulled down, or loads more when only loading more is enabled; the
     * listener is called from the message queue, so one set right after still gets it.
     */
    public final void autoRefresh() {
        if (refreshEnabled) {
            setRefreshing(true);
            post(new SwipeNotifyRunnable(this));
        } else if (loadMoreEnabled) {
            post(new Runnable() {
                @Override
                public void run() {
                    startLoadMore();
                }
            });
        }
    }

    public final void finishRefresh() {
        refreshing = false;
        headerProgress.hide();
        animateContentTo(0);
    }

    public final void finishLoadMore() {
        loadingMore = false;
        footerView.hide();
        footerView.setVisibility(GONE);
    }

    /**
     * Puts the header fully open with its circle spinning.
     */
    static void resetHeader(SwipeRefreshLayout layout) {
        layout.moveContent(layout.headerHeight);
        layout.headerProgress.setVisibility(VISIBLE);
        layout.headerProgress.startSpinning();
    }

    private void startLoadMore() {
        if (loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footerView.setVisibility(VISIBLE);
        footerView.show();
        footerView.startAnimation();
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void moveContent(float offset) {
        if (contentView == null) {
            return;
        }
        contentView.setTranslationY(offset);
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = (int) offset;
        headerContainer.requestLayout();
        if (offset > 0) {
            headerProgress.setVisibility(VISIBLE);
        }
    }

    private void animateContentTo(float offset) {
        if (contentView == null) {
            return;
        }
        ViewCompat.animate(contentView).translationY(offset).setDuration(ANIMATION_DURATION)
                .setUpdateListener(new SwipeHeightListener(this, contentView, headerContainer)).start();
    }

    /**
     * Starts a pull down when the content is at its top, or loading more when it is at its end.
     */
    private void checkDragStart(float dy) {
        if (contentView == null || refreshing || loadingMore) {
            return;
        }
        if (dy > touchSlop && refreshEnabled && !contentView.canScrollVertically(-1)) {
            dragging = true;
        } else if (dy < -touchSlop && loadMoreEnabled && !contentView.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return refreshEnabled || loadMoreEnabled;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    checkDragStart(dy);
                }
                if (dragging) {
                    // The content follows half the finger's travel, at most twice the header height.
                    moveContent(Math.max(0, Math.min((dy - touchSlop) / 2, headerHeight * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && contentView.getTranslationY() >= headerHeight) {
                        refreshing = true;
                        headerProgress.startSpinning();
                        animateContentTo(headerHeight);
                        post(new SwipeNotifyRunnable(this));
                    } else {
                        headerProgress.setVisibility(INVISIBLE);
                        animateContentTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
