package com.u51.android.rpb.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.route.action.link.Links;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletHistory;
import com.alnevio.standin.WalletMessages;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.RpbHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCenterActivityTest {

    @After
    public void drawNoMore() {
        ShadowView.setUseRealDrawTraversals(false);
        ShadowView.setUseRealViewAnimations(false);
    }

    /** The page's pull-to-refresh layout. */
    private static SwipeRefreshLayout refreshLayout(View view) {
        if (view instanceof SwipeRefreshLayout) {
            return (SwipeRefreshLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SwipeRefreshLayout found = refreshLayout(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void unreadNoticesShowAsABadgeUntilTheMessageCentreIsOpened() throws Exception {
        // the refresh spinner's animation ends, and the page refreshes, in a drawn frame
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        Accounts.Account account = WalletUsers.ready("0");
        WalletHistory.message(account, "充值成功", "您已成功充值100.00元");
        WalletHistory.message(account, "取现申请成功", "您取现的50.00元预计2小时内到账");
        ActivityController<RpbHomeActivity> home = Robolectric.buildActivity(RpbHomeActivity.class).setup();
        TextView badge = (TextView) home.get().findViewById(ThemeResources.IdRes.badgeId);
        SwipeRefreshLayout page = refreshLayout(home.get().findViewById(android.R.id.content));
        Screens.until(() -> !page.isRefreshing());
        // the user pulls the page down
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 400}}) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 100, step[1], 0));
        }
        Screens.until(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

        home.get().findViewById(ThemeResources.IdRes.rightViewId).performClick();
        Intent next = Shadows.shadowOf(home.get()).getNextStartedActivity();
        home.pause();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        Screens.until(() -> center.adapter.getItemCount() == 2 && center.recyclerView.getChildCount() == 2);
        // the newest notice is the list's last row, shown at its foot
        View newest = center.recyclerView.getChildAt(1);
        assertEquals(1, center.recyclerView.getChildAdapterPosition(newest));
        assertEquals("取现申请成功", ((TextView) newest.findViewById(R.id.message_title)).getText().toString());
        assertTrue(newest.getBottom() <= center.recyclerView.getHeight());

        // a finger down and up on it opens its page
        float x = newest.getLeft() + newest.getWidth() / 2f;
        float y = newest.getTop() + newest.getHeight() / 2f;
        center.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        center.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = Shadows.shadowOf(center).getNextStartedActivity();
        assertEquals(CommH5Activity.class.getName(), center.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertTrue(opened.getData().getQueryParameter("url").endsWith("&autoid=" + account.messages.get(1).autoId));

        home.resume();
        Screens.until(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void aNoticesLinkShowsItAndMarksItRead() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        WalletMessages.Message message = WalletHistory.message(account, "多卡取现已开通", "现在可以取现到您绑定的任意一张银行卡。");

        Links.openMessageItem(Screens.host(), message.autoId);
        MessageDetailActivity activity = Screens.launch(MessageDetailActivity.class);

        Screens.until(() -> activity.contentView.getText().length() > 0);
        assertEquals("多卡取现已开通", activity.titleView.getText().toString());
        assertEquals("现在可以取现到您绑定的任意一张银行卡。", activity.contentView.getText().toString());
        assertTrue(message.read);
    }
}
