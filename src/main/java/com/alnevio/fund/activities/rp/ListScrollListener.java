package com.alnevio.fund.activities.rp;

import android.view.View;
import android.widget.AbsListView;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;

/**
 * Shows the sticky tab bar once the list's own tab row (header 1) has scrolled off the top, and
 * loads the current tab's next page when the footer comes into view while more pages are offered
 * (state 0).
 */
final class ListScrollListener implements AbsListView.OnScrollListener {

    final RenpinFragment fragment;

    ListScrollListener(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    static void updateSticky(RenpinFragment fragment, AbsListView list) {
        int first = list.getFirstVisiblePosition();
        View firstChild = list.getChildAt(0);
        boolean tabsGone = first > 1 || (first == 1 && firstChild != null && firstChild.getTop() < 0);
        fragment.stickyTabBar.setVisibility(tabsGone ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateSticky(fragment, view);
        if (visibleItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }
        AccountInfo account = AppServices.getInstance().getAccountInfo();
        if (account == null) {
            return;
        }
        String[] params = new String[] { account.getUserId(), account.getToken() };
        if (fragment.currentTab == 0 && fragment.friendsState == 0 && fragment.friendAdapter != null) {
            fragment.friendsState = 1;
            fragment.friendsTask = new FriendsLoadTask(fragment, fragment.friendsPage + 1);
            fragment.friendsTask.executeTask(params);
        } else if (fragment.currentTab == 1 && fragment.microblogState == 0 && fragment.microblogAdapter != null) {
            fragment.microblogState = 1;
            fragment.microblogTask = new MicroblogLoadTask(fragment, fragment.microblogPage + 1);
            fragment.microblogTask.executeTask(params);
        } else if (fragment.currentTab == 2 && fragment.tagState == 0 && fragment.tagAdapter != null) {
            fragment.tagState = 1;
            fragment.tagTask = new TagLoadTask(fragment, fragment.tagPage + 1);
            fragment.tagTask.executeTask(params);
        }
    }
}
