package com.handmark.pulltorefresh.library.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpLoadingLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private PullToRefreshListView showList(PullToRefreshBase.Mode mode) {
        PullToRefreshListView list = new PullToRefreshListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
        list.setMode(mode);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
        activity.setContentView(list);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Down at fromY, then moves (the first one starts the drag), then up; each event through the view tree. */
    private static void drag(PullToRefreshListView list, float fromY, float... toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        float y = fromY;
        for (float next : toY) {
            y = next;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static RpLoadingLayout header(PullToRefreshListView list) {
        return (RpLoadingLayout) list.getChildAt(0);
    }

    @Test
    public void pullPastTheHeaderRefreshesUntilComplete() {
        PullToRefreshListView list = showList(PullToRefreshBase.Mode.PULL_FROM_START);

        drag(list, 20, 40, 400);

        assertEquals("[down]", calls.toString());
        assertTrue(list.isRefreshing());
        assertTrue(header(list).mProgressBar.isIndeterminate());
        assertTrue(list.getScrollY() < 0);

        list.onRefreshComplete();

        assertFalse(list.isRefreshing());
        assertFalse(header(list).mProgressBar.isIndeterminate());
        assertEquals(0, header(list).mProgressBar.getProgress());
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void aShortPullFillsTheIconWithoutRefreshing() {
        PullToRefreshListView list = showList(PullToRefreshBase.Mode.PULL_FROM_START);
        long t = SystemClock.uptimeMillis();
        int headerHeight = header(list).getHeight();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 40, 0));
        // Half the header's height, at the pull's friction of 3.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 20 + headerHeight * 1.5f, 0));

        assertEquals(50, header(list).mProgressBar.getProgress());

        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 20 + headerHeight * 1.5f, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(calls.isEmpty());
        assertFalse(list.isRefreshing());
        assertEquals(0, header(list).mProgressBar.getProgress());
        assertEquals(0, list.getScrollY());
    }
}
