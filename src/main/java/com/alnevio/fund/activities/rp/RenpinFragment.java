/*
 * Shows a three-tab friends screen: a profile header, a tab strip that is repeated in a sticky
 * bar, and one list whose adapter is swapped for each tab (contacts friends, microblog friends,
 * and a friend list). onCreateView inflates the headers and footer, binds the locally stored
 * profile, starts the contacts load and then calls switchTab. switchTab restores each tab's
 * adapter from LocalDataStore, decides whether to start a paged load task, and toggles the loading
 * and footer progress bars. The page and state counters for each tab live in package-visible
 * fields that the load tasks and listener helpers reach through the fragment passed to them.
 */
package com.alnevio.fund.activities.rp;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.global.EventDispatcher.EventListener;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TimeUtils;
import com.alnevio.fund.image.AvatarPicker;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.PullToRefreshView;
import com.alnevio.fund.widget.RefreshListener;
import com.alnevio.fund.widget.RenpinListView;

import java.util.Collections;
import java.util.List;

public class RenpinFragment extends BaseFragment {

    /**
     * Compared with defaultTab in switchTab: while it differs, every switch to tab 0 starts a
     * fresh friends load instead of reusing the current state.
     */
    int contactsMode;

    /**
     * Plays the same role as contactsMode, but for tab 1.
     */
    int microblogMode;

    com.alnevio.fund.data.model.friend.FriendList friendList;

    // States

    int friendsPage = 1;

    /**
     * Set to 1 when a page-1 load starts; 0 shows the footer spinner, and 2 with a one-item
     * adapter shows the empty view.
     */
    int friendsState = 0;

    int microblogPage = 1;

    int microblogState = 0;

    int tagPage = 1;

    int tagState = 0;

    /**
     * Index of the tab now shown, from 0 to 2. Before the view exists, it only records which tab
     * onCreateView should open.
     */
    int currentTab = 0;

    int defaultTab = 1;

    // Views

    private View rootView;

    /**
     * Screen width in pixels, split into thirds for the tab indicator.
     */
    private int screenWidth;

    PullToRefreshView refreshView;

    private RenpinListView listView;

    private View friendHeader;

    private View tabHeader;

    private View loadingHeader;

    private View footer;

    ImageView filterButton;

    RelativeLayout emptyLayout;

    private TextView[] topTabs;

    private View topIndicator;

    /**
     * Second copy of the tab strip; its tabs and indicator are kept in step with topTabs by
     * switchTab and start out invisible.
     */
    View stickyTabBar;

    private TextView[] stickyTabs;

    private View stickyIndicator;

    private CircleAvatarView avatarView;

    private TextView nameView;

    private ImageView headerImage;

    private TextView[] tagViews;

    private TextView inviteView;

    private TextView countView;

    private TextView timeView;

    // Data

    private String avatarUrl;

    /**
     * Profile loaded from LocalDataStore in onCreateView. It may be null, and bindProfile then
     * leaves the header untouched.
     */
    com.alnevio.fund.data.model.renpin.UserProfile profile;

    // Task

    ContactsLoadTask contactsTask;

    FriendAdapter friendAdapter;

    FriendsLoadTask friendsTask;

    MicroblogAdapter microblogAdapter;

    MicroblogLoadTask microblogTask;

    TagAdapter tagAdapter;

    TagLoadTask tagTask;

    // Weibo authorization

    com.sina.weibo.sdk.auth.sso.SsoHandler weiboAuth;

    com.sina.weibo.sdk.auth.AuthInfo weiboAuthInfo;

    // Listeners

    private EventListener dataListener = new ConnectionListenerImpl(this);

    private RefreshListener refreshListener = new RefreshListenerImpl(this);

    private View.OnClickListener clickListener = new ClickListenerImpl(this);

    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListenerImpl(this);

    private View.OnClickListener tabClickListener = new TabClickListenerImpl(this);

    com.alnevio.fund.activities.uploadrenpin.ContactUploader.UploadListener uploadListener = new UploadListenerImpl(this);

    /**
     * Starts a contacts load only when none is pending. clearContactsTask resets the field so that
     * a later call can run again.
     */
    final void loadContacts() {
        if (contactsTask == null) {
            com.alnevio.fund.data.model.account.AccountInfo account = AppServices.getInstance()
                    .getAccountInfo();

            contactsTask = new ContactsLoadTask(this);
            contactsTask.executeTask(new String[] {
                    account.getUserId(), account.getToken()
            });
        }
    }

    /**
     * Switches the list to tab targetTab (0 to 2). It recolours both tab strips, moves both
     * indicators, installs the tab's adapter, and either restores the old progress display or
     * starts a fresh page-1 load. It then keeps the scroll position so that the header does not
     * jump.
     */
    final void switchTab(int targetTab) {

        // Both strips get the same colours, so the sticky bar always matches the in-list tabs.
        for (int i = 0; i < 3; i++) {
            if (i == targetTab) {
                topTabs[i].setTextColor(0xFFEF7824);
                stickyTabs[i].setTextColor(0xFFEF7824);
            } else {
                topTabs[i].setTextColor(0xFF636363);
                stickyTabs[i].setTextColor(0xFF636363);
            }
        }

        // Each indicator is one third of the screen wide and is shifted by whole thirds; with a
        // width of 1080, tab 2 gets a width of 360 and a left margin of 720.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topIndicator.getLayoutParams();
        params.width = screenWidth / 3;
        params.leftMargin = (screenWidth / 3) * targetTab;
        topIndicator.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) stickyIndicator.getLayoutParams();
        params.width = screenWidth / 3;
        params.leftMargin = (screenWidth / 3) * targetTab;
        stickyIndicator.setLayoutParams(params);

        // Header geometry and the first visible child are read before setAdapter, because swapping
        // the adapter can re-lay out the rows.
        int friendHeaderHeight = friendHeader.getHeight();
        int friendHeaderTop = friendHeader.getTop();
        View firstChild = listView.getChildAt(0);

        boolean adapterChanged = false;

        if (targetTab == 0) {
            emptyLayout.setVisibility(View.GONE);

            // First visit to this tab: the adapter is built and filled from local data, which
            // marks adapterChanged so that a network load follows.
            if (friendAdapter == null) {
                adapterChanged = true;
                friendAdapter = new FriendAdapter(getActivity());
                friendAdapter.registerDataSetObserver(new FriendAdapterObserver(this, targetTab));

                com.alnevio.fund.data.model.renpin.ContactsBundle contacts = new LocalDataStore(
                        getActivity()).loadContactsBundle();

                if (contacts != null) {
                    friendAdapter.setFriends(contacts.getFriends());
                    friendAdapter.setSummary(contacts.getSummary());
                }
            } else {
                // An existing adapter that has finished loading (state 2) with only one item shows
                // the empty-contacts prompt.
                if (friendsState == 2
                        && friendAdapter.getCount() == 1) {
                    showEmptyView(targetTab);
                }
            }

            listView.setAdapter(friendAdapter);
            // Cached state is reused only when really switching from another tab, the adapter
            // already existed and the mode equals defaultTab. Otherwise any running task is
            // cancelled and page 1 is reloaded.
            if (currentTab != targetTab && !adapterChanged && contactsMode == defaultTab) {
                setLoadingVisible(View.GONE);
                setFooterVisible(View.GONE);

                // State 1 on page 1 shows the header spinner, state 1 on a later page shows the
                // footer spinner, and state 0 shows the footer spinner; any other state leaves
                // both hidden.
                if (friendsState != 0) {
                    if (friendsState == 1) {
                        if (friendsPage == 1) {
                            setLoadingVisible(View.VISIBLE);
                        } else {
                            setFooterVisible(View.VISIBLE);
                        }
                    }
                } else {
                    setFooterVisible(View.VISIBLE);
                }
            } else {
                // The old task is cancelled before the counters are reset, so it does not go on
                // updating a page that has been restarted.
                if (friendsTask != null) {
                    friendsTask.cancel();
                }
                friendsPage = 1;
                friendsState = 1;

                com.alnevio.fund.data.model.account.AccountInfo account = AppServices.getInstance()
                        .getAccountInfo();

                friendsTask = new FriendsLoadTask(this, friendsPage);
                friendsTask.executeTask(new String[] {
                        account.getUserId(), account.getToken()
                });
                setFooterVisible(View.GONE);
            }
        } else if (targetTab == 1) {
            emptyLayout.setVisibility(View.GONE);

            if (microblogAdapter == null) {
                adapterChanged = true;
                microblogAdapter = new MicroblogAdapter(getActivity());

                com.alnevio.fund.data.model.renpin.MicroblogBundle microblogBundle = new LocalDataStore(
                        getActivity()).loadMicroblogBundle();

                if(microblogBundle != null){
                    microblogAdapter.setFriends(microblogBundle.getFriends());
                    microblogAdapter.setSummary(microblogBundle.getSummary());
                }

                // Unlike tabs 0 and 2, the observer is registered here after the cached data has
                // been set.
                microblogAdapter.registerDataSetObserver(new MicroblogAdapterObserver(this, targetTab));
            } else {
                if (microblogState == 2
                        && microblogAdapter.getCount() == 1) {
                    showEmptyView(targetTab);
                }
            }

            listView.setAdapter(microblogAdapter);

            // The same reuse-or-reload decision as for tab 0, guarded by microblogMode instead.
            if (currentTab != targetTab && !adapterChanged && microblogMode == defaultTab) {
                setLoadingVisible(View.GONE);
                setFooterVisible(View.GONE);

                if (microblogState != 0) {
                    if (microblogState == 1) {
                        if (microblogPage == 1) {
                            setLoadingVisible(View.VISIBLE);
                        } else {
                            setFooterVisible(View.VISIBLE);
                        }
                    }
                } else {
                    setFooterVisible(View.VISIBLE);
                }
            } else {
                if (microblogTask != null) {
                    microblogTask.cancel();
                }
                microblogPage = 1;
                microblogState = 1;

                com.alnevio.fund.data.model.account.AccountInfo account = AppServices.getInstance()
                        .getAccountInfo();

                microblogTask = new MicroblogLoadTask(this, microblogPage);
                microblogTask.executeTask(new String[] {
                        account.getUserId(), account.getToken()
                });
                setFooterVisible(View.GONE);
            }
        } else if (targetTab == 2) {
            emptyLayout.setVisibility(View.GONE);

            if (tagAdapter == null) {
                adapterChanged = true;
                tagAdapter = new TagAdapter(getActivity());
                tagAdapter.registerDataSetObserver(new TagAdapterObserver(this, targetTab));

                // Falls back to an empty FriendList so that the adapter never receives a null
                // holder.
                friendList = new LocalDataStore(getActivity()).loadFriendList();
                if (friendList == null) {
                    friendList = new com.alnevio.fund.data.model.friend.FriendList();
                }

                tagAdapter.setItems(friendList.getItems());
            } else {
                // The empty check here is for zero items, not the one item used by the other two
                // tabs.
                if (tagState == 2
                        && tagAdapter.getCount() == 0) {
                    showEmptyView(targetTab);
                }
            }

            listView.setAdapter(tagAdapter);

            // Unlike the other tabs, reuse depends on no mode field.
            if (currentTab != targetTab && !adapterChanged) {
                setLoadingVisible(View.GONE);
                setFooterVisible(View.GONE);

                if (tagState == 0) {
                    setFooterVisible(View.VISIBLE);
                } else if (tagState == 1) {
                    if (tagPage == 1) {
                        setLoadingVisible(View.VISIBLE);
                    } else {
                        setFooterVisible(View.VISIBLE);
                    }
                }
            } else {
                if (tagTask != null) {
                    tagTask.cancel();
                }
                tagPage = 1;
                tagState = 1;

                com.alnevio.fund.data.model.account.AccountInfo account = AppServices.getInstance()
                        .getAccountInfo();

                tagTask = new TagLoadTask(this, tagState);
                tagTask.executeTask(new String[] {
                        account.getUserId(), account.getToken()
                });
                setFooterVisible(View.GONE);
            }
        }

        // Only runs once the header has been laid out (height above 0). Position 0 is
        // friendHeader, the first header added. If it is still visible, its current top offset is
        // kept; otherwise the list scrolls so that it sits just above the top, keeping the tab
        // strip in view.
        if (friendHeaderHeight > 0) {
            if (friendHeader == firstChild) {
                listView.setSelectionFromTop(0, 0 + friendHeaderTop);
            } else {
                listView.setSelectionFromTop(0, 0 - friendHeaderHeight);
            }
        }

        currentTab = targetTab;
        // The filter button is hidden, but keeps its space, on tab 2.
        filterButton.setVisibility(currentTab == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Copies profile into the header views; it does nothing when there is no profile.
     */
    final void bindProfile() {
        if (profile != null) {
            // The avatar is fetched again only when its URL changed. A null URL counts as "", so
            // with no URL stored yet it differs from the null field and the avatar loads.
            if (!StringUtils.nullToEmpty(profile.getAvatarUrl()).equals(avatarUrl)) {
                AvatarPicker.loadAvatar(
                        getActivity(), avatarView, profile.getAvatarUrl());
            }
            avatarUrl = profile.getAvatarUrl();

            nameView.setText(profile.getName());

            com.novoda.imageloader.core.ImageManager imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getActivity());

            com.novoda.imageloader.core.model.ImageTagFactory displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
                    getActivity(), 2130837963);
            // The image tag built from the URL is attached to the view before the shared loader is
            // asked to fill it.
            headerImage.setTag(displayOptions.build(
                    profile.getHeaderImageUrl(), getActivity().getApplicationContext()));
            imageLoader.getLoader().load(headerImage);

            headerImage.setOnClickListener(clickListener);
            friendHeader.findViewById(R.id.tapLayout).setOnClickListener(clickListener);

            // All three tag slots are hidden first so that a shorter tag list does not leave old
            // names showing.
            tagViews[0].setVisibility(View.GONE);
            tagViews[1].setVisibility(View.GONE);
            tagViews[2].setVisibility(View.GONE);

            List<com.alnevio.fund.data.model.firend.TagInfo> tags = profile.getTags();
            if (tags != null && !tags.isEmpty()) {
                // Sorts the profile's own list in place, then shows at most the first three; two
                // tags fill slots 0 and 1 and leave slot 2 hidden.
                Collections.sort(tags, new com.alnevio.fund.data.model.firend.TagComparator());
                for (int i = 0; i < tags.size() && i < 3; i++) {
                    com.alnevio.fund.data.model.firend.TagInfo tagInfo = tags.get(i);
                    tagViews[i].setText(tagInfo.getName());
                    tagViews[i].setVisibility(View.VISIBLE);
                }
            }

            countView.setText(profile.getFriendCount() + "");

            timeView.setText(TimeUtils.formatTime(profile.getUpdateTime()));
        }
    }

    /**
     * Both helpers toggle only the progress bar inside their view, so the header and footer rows
     * stay in the list.
     */
    final void setLoadingVisible(int visibility) {
        loadingHeader.findViewById(R.id.progressBar1).setVisibility(visibility);
    }

    final void setFooterVisible(int visibility) {
        footer.findViewById(R.id.progressBar1).setVisibility(visibility);
    }

    /**
     * Shows the empty-state panel for tab mode (0 to 2), with the icon, message and upload button
     * for that tab.
     */
    final void showEmptyView(int mode) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
        // The top margin places the panel just below the profile header and tab strip.
        params.topMargin = friendHeader.getHeight() + tabHeader.getHeight();
        emptyLayout.setLayoutParams(params);

        emptyLayout.setVisibility(View.VISIBLE);

        ImageView icon = (ImageView) emptyLayout.findViewById(R.id.empty_icon);
        TextView text = (TextView) emptyLayout.findViewById(R.id.empty_msg);
        Button upload = (Button) emptyLayout.findViewById(R.id.empty_upload);
        upload.setOnClickListener(clickListener);

        // Modes 0 and 1 show an import button with matching text; mode 2 shows only a message and
        // hides the button.
        if (mode == 0) {
            icon.setImageResource(2130837506);
            text.setText("您未导入通讯录好友，点击下方按钮导入");
            upload.setVisibility(View.VISIBLE);
            upload.setText("导入通讯录好友");
        } else if (mode == 1) {
            icon.setImageResource(2130837974);
            text.setText("您未导入微博好友，点击下方按钮导入");
            upload.setVisibility(View.VISIBLE);
            upload.setText("导入微博好友");
        } else if (mode == 2) {
            icon.setImageResource(2130837532);
            text.setText("你的好友暂时还没有任何动态消息");
            upload.setVisibility(View.GONE);
        }
    }

    // Starts the Weibo SSO authorization, creating the handler on first use
    static void authorizeWeibo(RenpinFragment fragment) {
        // The auth info and SSO handler are built once and reused on later calls; each call starts
        // a new authorization with its own listener.
        if (fragment.weiboAuth == null) {
            fragment.weiboAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(fragment.getActivity(), AppKeys.weiboAppKey,
                    "http://www.fund-app.example/service/user/sinalogin.ashx",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            fragment.weiboAuth = new com.sina.weibo.sdk.auth.sso.SsoHandler(fragment.getActivity(), fragment.weiboAuthInfo);
        }
        fragment.weiboAuth.authorize(new WeiboLoginListener(fragment));
    }

    // Drops the finished contacts task so that it can be started again
    static ContactsLoadTask clearContactsTask(RenpinFragment fragment) {
        // Always returns null, so a caller can assign the result.
        fragment.contactsTask = null;
        return null;
    }

    /**
     * Indexes outside 0 to 2 are ignored.
     */
    public final void setCurrentTab(int index) {
        if (index > 2 || index < 0) {
            return;
        }

        // Before onCreateView there are no views to update, so the index is only stored and
        // switchTab applies it later.
        if (rootView == null) {
            currentTab = index;
        } else {
            switchTab(index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10001 reloads contacts; the result is still passed on to the Weibo handler
        // below.
        if (requestCode == 10001) {
            loadContacts();
        }

        // 微博的授权登录
        if (null != weiboAuth) {
            // The SSO handler needs every activity result passed to it to finish an authorization;
            // this only happens once authorizeWeibo has created it.
            weiboAuth.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(2130903144, null);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

        refreshView = (PullToRefreshView) rootView
                .findViewById(R.id.pull_refresh_view);
        refreshView.setRefreshListener(refreshListener);

        listView = (RenpinListView) rootView.findViewById(R.id.friend_list);

        refreshView.setBackgroundColor(0xFFFEC554);

        friendHeader = inflater
                .inflate(2130903182, null);
        tabHeader = inflater.inflate(2130903185, null);

        // Three headers go in fixed order (profile, tabs, loading spinner), so position 0 is
        // always the profile header that switchTab relies on. Passing false keeps them from being
        // clickable.
        listView.addHeaderView(friendHeader, null, false);
        listView.addHeaderView(tabHeader, null, false);

        loadingHeader = inflater.inflate(2130903184, null);
        listView.addHeaderView(loadingHeader, null, false);

        footer = inflater.inflate(2130903183,
                null);
        listView.addFooterView(footer, null, false);

        // Lets the list start with its headers and footer in place but no data, until switchTab
        // installs an adapter.
        listView.setAdapter(null);

        listView.setOnItemClickListener(itemClickListener);

        // Header

        friendHeader.findViewById(R.id.frd_add).setOnClickListener(clickListener);

        filterButton = (ImageView) friendHeader
                .findViewById(R.id.tagFilter);
        filterButton.setOnClickListener(clickListener);
        filterButton.setImageResource(2130837887);

        avatarView = (CircleAvatarView) friendHeader
                .findViewById(R.id.avatar);
        nameView = (TextView) friendHeader.findViewById(R.id.name);
        headerImage = (ImageView) friendHeader
                .findViewById(R.id.header_image);
        countView = (TextView) friendHeader.findViewById(R.id.frd_count);
        timeView = (TextView) friendHeader.findViewById(R.id.last_update);

        tagViews = new TextView[3];
        tagViews[0] = (TextView) friendHeader.findViewById(R.id.tag1);
        tagViews[1] = (TextView) friendHeader.findViewById(R.id.tag2);
        tagViews[2] = (TextView) friendHeader.findViewById(R.id.tag3);

        inviteView = (TextView) friendHeader.findViewById(R.id.invite_link);

        rootView.findViewById(R.id.tags_layout).setOnClickListener(clickListener);
        inviteView.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);

        // Panel reused by showEmptyView for all three tabs.
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.imgv_page_background);

        // The contacts load starts before the first tab is shown, whichever tab that is.
        loadContacts();

        // Profile
        profile = new LocalDataStore(getActivity()).loadProfile();
        // Runs after the header views are looked up, since bindProfile writes into them.
        bindProfile();

        TextView view1 = (TextView) tabHeader.findViewById(R.id.tab1);
        TextView view2 = (TextView) tabHeader.findViewById(R.id.tab2);
        TextView view3 = (TextView) tabHeader.findViewById(R.id.tab3);

        topTabs = new TextView[3];
        topTabs[0] = view1;
        topTabs[1] = view2;
        topTabs[2] = view3;

        topTabs[0].setOnClickListener(tabClickListener);
        topTabs[1].setOnClickListener(tabClickListener);
        topTabs[2].setOnClickListener(tabClickListener);

        topIndicator = tabHeader.findViewById(R.id.tab);
        stickyTabBar = rootView.findViewById(R.id.sticky_bar);

        stickyTabs = new TextView[3];
        stickyTabs[0] = (TextView) stickyTabBar.findViewById(R.id.tab1);
        stickyTabs[1] = (TextView) stickyTabBar.findViewById(R.id.tab2);
        stickyTabs[2] = (TextView) stickyTabBar.findViewById(R.id.tab3);

        stickyTabs[0].setOnClickListener(tabClickListener);
        stickyTabs[1].setOnClickListener(tabClickListener);
        stickyTabs[2].setOnClickListener(tabClickListener);

        stickyIndicator = stickyTabBar.findViewById(R.id.tab);

        // The sticky bar starts hidden; its visibility is left to the list listeners set up next.
        stickyTabBar.setVisibility(View.INVISIBLE);

        listView.setLayoutListener(new ListLayoutListener(this));
        listView.setOnScrollListener(new ListScrollListener(this));
        // Needs both tab arrays and indicators, so it must come after they are set up; it applies
        // any index stored by an earlier setCurrentTab.
        switchTab(currentTab);

        // Registered here and removed in onDestroy.
        AppServices.getInstance().getConnectionManager().addListener(dataListener);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppServices.getInstance().getConnectionManager().removeListener(dataListener);
    }

}
