/*
 * TextSwitcher that rotates through a list of tip strings, showing one at a time. While the view
 * is attached, a 3-second Rx interval runs on the io scheduler, is observed on the main thread,
 * and delivers its ticks to a TipVisibilitySubscriber. autoPlaying is turned off when there are
 * fewer than two items or when the view or window is hidden. showNextTip shows the tip at
 * currentIndex and moves currentIndex one step ahead, leaving previousIndex as the index on
 * screen.
 */
package com.alnevio.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alnevio.common.ListUtil;
import com.alnevio.rptheme.ThemeResources;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 标签切换的View
 *
 */
public class YellowTipView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    static final String TAG = YellowTipView.class.getSimpleName();
    private List<String> items;
    private Subscription subscription;
    /**
     * Index of the next tip to show; previousIndex holds the one on screen.
     */
    int currentIndex = 0;

    private int textSizeSp = 14;
    private int textColor = Color.BLACK;

    int previousIndex = 0;
    boolean autoPlaying = false;

    // shows the tip at currentIndex and advances to the next one, wrapping around
    final void showNextTip() {
        String tip = getItem(currentIndex);
        if (!TextUtils.isEmpty(tip)) {
            setText(tip);
        }
        previousIndex = currentIndex;
        currentIndex++;
        // Wraps around: with three items, index 2 is shown, previousIndex becomes 2 and
        // currentIndex returns to 0.
        if (currentIndex >= itemCount()) {
            currentIndex = 0;
        }
        if (itemCount() <= 1) {
            autoPlaying = false;
        }
    }

    public YellowTipView(final Context context) {
        super(context);
        initAnimations();
    }

    public YellowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    // sets the view factory and the switch animations
    private void initAnimations() {
        setFactory(this);
        this.setInAnimation(AnimationUtils.loadAnimation(getContext(), ThemeResources.ThemeAnimRes.inAnim));
        this.setOutAnimation(AnimationUtils.loadAnimation(getContext(), ThemeResources.ThemeAnimRes.outAnim));
    }

    public final void setItems(List<String> items) {
        // The list is kept by reference, so clearItems later empties the caller's list as well.
        this.items = items;
        // Indexes are not reset, so the runnable shows the new list's item at the old
        // previousIndex; posting it makes the switch happen on the UI thread after this call
        // returns.
        post(new TipSwitchRunnable(this));

        if (itemCount() <= 1) {
            autoPlaying = false;
        } else {
            autoPlaying = true;
        }
    }

    public final void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }

        autoPlaying = false;
        this.setText("");
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeSp);
        textView.setTextColor(textColor);
        textView.setSingleLine();
        return textView;
    }

    public final void setTipTextColor(int color) {
        this.textColor = color;

        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            // The switcher's children come from makeView, so each is a TextView; this recolours
            // tips already created, and textColor covers any made later.
            textView.setTextColor(textColor);
        }
    }

    final int itemCount() {
        return items != null ? items.size() : 0;
    }

    public final String getItem(int index) {
        return ListUtil.getOrNull(items, index);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new subscription is made on every attach and released in onDetachedFromWindow;
        // onBackpressureDrop discards ticks the main thread has not taken yet.
        subscription = Observable.interval(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new TipVisibilitySubscriber(this));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE; becoming visible turns autoPlaying on without checking itemCount, and
        // showNextTip turns it off again when there is at most one item.
        if (visibility != 0) {
            autoPlaying = false;
        } else {
            autoPlaying = true;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != 0) {
            autoPlaying = false;
        } else {
            autoPlaying = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 返回当前显示的提示
     *
     * @return 当前提示文字索引值
     */
    public final int getCurrentIndex() {
        // previousIndex is the index that showNextTip or the posted runnable last displayed, which
        // is the tip on screen.
        return previousIndex;
    }


}
