/*
 * Drives the account screen: it inflates the layout, binds views, registers for EventBus progress
 * events and a session listener, and on each refresh shows cached account info at once before
 * asking the server for notices and fresh account data. refreshData is the reload entry point;
 * onCreateView, onHiddenChanged when shown, and onResume after needRefresh all call it, and the
 * requesting flag stops overlapping requests. refreshUserInfo reads the cached MeNewInfo and fills
 * the name, ID, avatar, row hints and banner. onClick routes row taps to settings, card
 * management, H5 pages or the QR scanner, and onActivityResult opens the scanned result.
 */
package com.alnevio.fund.activities.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cabe.lib.ui.rowview.HorizontalRowView;
import com.dtr.zxing.activity.CaptureActivity;
import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.me.setting.AboutUsActivity;
import com.alnevio.fund.activities.me.setting.SettingActivity;
import com.alnevio.fund.api.notice.NoticeTask;
import com.alnevio.fund.api.usecase.home.me.MeInfoUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.MeBarEventInfo;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.data.model.me.MeNewInfo;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.global.EventDispatcher.EventListener;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.image.AvatarPicker;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.convenientbanner.ConvenientBanner;
import com.alnevio.fund.widget.convenientbanner.effect.DefaultPageEffect;
import com.alnevio.fund.widget.convenientbanner.holder.BannerHolderCreator;
import com.alnevio.fund.widget.RoundLinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.RechargeLauncher;
import com.u51.android.rpb.event.progress.ProgressEvent;
import com.u51.android.rpb.message.MessageListPresenter;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// 功能：主页面->我的账户页面
@ValueAnnotation(value = "R015")
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /** 手动标记是否该拉一次最新的我的信息 */
    private boolean                        needRefresh   = false;

    private TextView                       nameView;
    private TextView                       uidView;
    CircleAvatarView                        avatarView;
    private ImageView                      rightIconView;
    private TextView                       redBubbleView;
    /**
     * The inflated layout root; initViews and the findViewById calls in onCreateView read from it,
     * so it must be assigned before either runs.
     */
    View                                   rootView;
    PullToRefreshScrollView                scrollView;
    /**
     * Bound in onCreateView and cleared in onDestroyView; its pages come from barEventInfo.
     */
    @Bind(R.id.Banner) ConvenientBanner<NewbieEventInfo> mConvenientBanner;
    @Bind(R.id.LinearLayout_Title_Left) View               mLinearLayoutTitleLeft;
    @Bind(R.id.View_Empty_Me) View                         mMeEmptyView;
    @Bind(R.id.Round_LineraLayout_Red_Bubble) RoundLinearLayout mRoundRedBubbleView;

    @Bind(R.id.frag_me_row_rp_professor) HorizontalRowView mRowProfessor;
    @Bind(R.id.frag_me_row_welfare) HorizontalRowView      mRowWelfare;
    @Bind(R.id.frag_me_row_bank) HorizontalRowView         mRowBank;
    @Bind(R.id.frag_me_row_report_of_month) HorizontalRowView mRowReportMonth;

    /**
     * Account info read from ObjectCache in refreshUserInfo; while it is null the name, card count
     * and row hints are left untouched and a welfare tap does nothing.
     */
    MeNewInfo                 meInfo;

    NoticeResultInfo           noticeInfo;
    /**
     * Banner entries loaded from the cache in onCreate; refreshUserInfo turns its list into banner
     * pages when both are non-null.
     */
    MeBarEventInfo             barEventInfo;

    // 屏幕宽度
    private int                screenWidth;
    /** 是否正在请求数据 */
    boolean                    requesting;

    /**
     * Message-list helper created in onCreate; its onResume, onPause and onDestroy follow the
     * fragment's, and refreshData asks it to refresh.
     */
    private MessageListPresenter      sdkHelper;

    // 通知数据回调
    private NoticeTask.NoticeListener userInfoListener = new MeNoticeCallback(this);
    /**
     * Added to the session's event dispatcher in onCreateView and removed in onDestroy; the same
     * instance is used for both so the removal matches the addition.
     */
    private EventListener      messageListener  = new AvatarUpdateListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with unregister in onDestroy; while registered, onEventMainThread receives
        // ProgressEvent posts.
        EventBus.getDefault().register(this);

        isHomePage = false;
        // Cached notice and banner data are read before any view exists, so the first
        // refreshUserInfo can already fill the banner.
        noticeInfo = ObjectCache.get(context, NoticeResultInfo.class);
        barEventInfo = ObjectCache.get(context, MeBarEventInfo.class);
        sdkHelper = new MessageListPresenter(
                getActivity());

        // 获取屏幕宽度
        if (getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }
    }

    /**
     * Called on the main thread for each ProgressEvent; it swaps the title icon and shows the
     * value as a count, e.g. a value of 3 puts "3" in a visible bubble, while 0 or less hides the
     * bubble.
     */
    public void onEventMainThread(ProgressEvent progressEvent) {
        // Bound views are null before onCreateView binds them and after onDestroyView unbinds
        // them, so events arriving then are ignored.
        if (mRoundRedBubbleView == null) {
            return;
        }
        rightIconView.setBackgroundResource(R.drawable.rp_icon_me_notice);
        if (progressEvent.getValue() > 0) {
            String str = "" + progressEvent.getValue();
            redBubbleView.setText(str);
            mRoundRedBubbleView.setVisibility(View.VISIBLE);
        } else {
            mRoundRedBubbleView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_me_rp, container, false);
        // Binding must come before initViews and the listener setup below, which use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        // 注册监听
        UserSession.getInstance().getEventDispatcher().addListener(messageListener);

        initViews();

        // scrollView is assigned inside initViews, so this must follow that call.
        scrollView.setOnRefreshListener(new RefreshListener(this));

        rootView.findViewById(R.id.LinearLayout_Title_Right).setOnClickListener(this);
        rootView.findViewById(R.id.RelativeLayout_Invest_Tuo).setOnClickListener(this);
        mLinearLayoutTitleLeft.setOnClickListener(this);
        mRowProfessor.setOnClickListener(this);
        mRowWelfare.setOnClickListener(this);
        mRowBank.setOnClickListener(this);
        mRowReportMonth.setOnClickListener(this);
        rootView.findViewById(R.id.frag_me_row_help).setOnClickListener(this);
        rootView.findViewById(R.id.frag_me_row_about).setOnClickListener(this);
        rootView.findViewById(R.id.frag_me_row_setting).setOnClickListener(this);
        rootView.findViewById(R.id.frag_me_row_setting_test_h5).setOnClickListener(this);

        // Runs after binding and after onCreate has set screenWidth, because it resizes the bound
        // banner and empty view.
        setupBannerLayout();

        // 获取最新的我的信息
        refreshData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is set when the user leaves for card management or the welfare page, so
        // coming back reloads once and clears the flag.
        if (needRefresh) {
            needRefresh = false;
            refreshData();
        }
        sdkHelper.onResume();
        // Auto-turning runs only between onResume and onPause, matching stopTurning below.
        mConvenientBanner.startTurning(5000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        sdkHelper.onPause();
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 注销监听
        UserSession.getInstance().getEventDispatcher().removeListener(messageListener);
        // The notice listener passed to NoticeTask.fetch on each refresh is detached here so no
        // result reaches a destroyed fragment.
        NoticeTask.removeListener(userInfoListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again, e.g. after a tab switch, triggers a reload; hiding it does
        // nothing extra.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sdkHelper.onDestroy();
        // Unbinding nulls the bound fields, which is why onEventMainThread checks
        // mRoundRedBubbleView before touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public final void setupBannerLayout() {
        super.setupBannerLayout();
        mConvenientBanner.setPageIndicator(new int[] { R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused });
        mConvenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mConvenientBanner.setPageEffect(new DefaultPageEffect());
        // 设定控件大小
        ViewGroup.LayoutParams params = mConvenientBanner.getLayoutParams();
        // For a 1080-pixel-wide screen the banner becomes 1080 by 540; the empty view below gets
        // the same size so the background area matches the banner.
        params.height = screenWidth / 2; // 高度为屏幕宽度的一半
        params.width = screenWidth;
        mConvenientBanner.setLayoutParams(params);

        // 设定背景显示区域
        ViewGroup.LayoutParams params2 = mMeEmptyView.getLayoutParams();
        params2.height = screenWidth / 2; // 高度为屏幕宽度的一半
        params2.width = screenWidth;
        mMeEmptyView.setLayoutParams(params2);
    }

    /** 显示个人信息 */
    @Override
    public final void refreshUserInfo() {
        // Shows cached data only; fresh data comes through the use-case callback started in
        // refreshData.
        meInfo = ObjectCache.get(context, MeNewInfo.class);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // Without a session user the ID text keeps whatever it showed before.
        if (userInfo != null) {
            String uidString = "ID:" + userInfo.getUserId();
            uidView.setText(uidString);
        }
        // A null URL is still passed so the avatar loader handles the no-picture case itself.
        String avatarUrl = (meInfo != null) ? meInfo.getHeadpic() : null;
        AvatarPicker.loadAvatar(getActivity(), this.avatarView, avatarUrl); //加载头像

        if (meInfo != null) {
            String name = meInfo.getShowName();
            // The card count gets a unit suffix, e.g. 2 becomes "2张".
            String bankNumString = meInfo.getCardsnum() + "张";
            nameView.setText(name);
            mRowBank.setHint(bankNumString);
            
            
            // For an expert the hint is built from two styled spans, a grey label at 14 dp
            // followed by the formatted total amount plus a unit in a reddish colour at 13 dp;
            // otherwise a fixed slogan is shown.
            if (meInfo.getExpert() != null && meInfo.getExpert().getExist() ) {
                SpannableStringBuilder txt = new SpannableStringBuilder();

                SpannableString s2 = new SpannableString("累计佣金：");
                s2.setSpan(
                        new AbsoluteSizeSpan(AppUtils.dpToPx(getActivity(),
                                14)), 0, s2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0,
                        s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt.append(s2);

                String amountStr = NumberFormatUtil
                        .formatAmount(meInfo.getExpert().getExpAllAmount()) + " 元";
                SpannableString s1 = new SpannableString(amountStr);

                s1.setSpan(
                        new AbsoluteSizeSpan(AppUtils.dpToPx(getActivity(),
                                13)),
                        0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s1.setSpan(new ForegroundColorSpan(Color.parseColor("#E6705c")), 0, s1.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt.append(s1);
                mRowProfessor.setHint(txt);
            } else {
                mRowProfessor.setHint("传播人品，月入万元");
            }

            // 福利行
            if (meInfo.getWelfare() != null && meInfo.getWelfare().getRedpoint() == 1) {
                mRowWelfare.showPoint(true);
                mRowWelfare.showHint(true);
                mRowWelfare.setHint( Html.fromHtml(meInfo.getWelfare().getHint()));
            } else {
                mRowWelfare.showPoint(false);
                mRowWelfare.showHint(false);
            }
        }

        // Banner pages are replaced on every refresh as long as cached banner data exists and the
        // fragment still has a context.
        if (mConvenientBanner != null && barEventInfo != null && barEventInfo.getList() != null
                && context != null) {
            // 初始化轮播控件
            mConvenientBanner.setPages(new BannerHolderFactory(this),
                    barEventInfo.getList());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening the QR scanner from the test H5 row; on
        // success the scanned string is opened as an H5 page with an empty title.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    AppUtils.openH5Page(getActivity(), "", result, 0);
                }
                break;
        }

    }

    @Override
    public final void initViews() {
        // These lookups need rootView already inflated; they use findViewById because these views
        // are not among the bound fields.
        scrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.ScrollView_Me);

        nameView = (TextView) rootView.findViewById(R.id.TextView_Me_Name);
        uidView = (TextView) rootView.findViewById(R.id.TextView_Me_UID);
        avatarView = (CircleAvatarView) rootView.findViewById(R.id.ImageView_Avatar);
        rightIconView = (ImageView) rootView.findViewById(R.id.ImageView_Title_Right);
        redBubbleView = (TextView) rootView.findViewById(R.id.TextView_Red_Bubble);

        // Pulling works only from the top, and the content stays scrollable while a refresh is
        // running.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setScrollingWhileRefreshingEnabled(true);

        // 如果数据为空，强制刷新
        if (ObjectCache.get(context, MeNewInfo.class) == null) {
            // Posting with a 200 ms delay makes the forced refresh run after onCreateView has
            // returned, not during it.
            scrollView.postDelayed(new RefreshRunnable(this), 200L);
        }

    }

    @Override
    public void onClick(View v) {
        // The click is reported to the tracing agent first, then dispatched on the view id; each
        // branch matches an id given this listener in onCreateView.
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.LinearLayout_Title_Right) {// 右上角点击
            // 统计点击消息图标
            trackEvent("RP060");
            RechargeLauncher.startMessageCenter(getActivity());
        } else if (v.getId() == R.id.LinearLayout_Title_Left) {// 左上角点击
            // Both the title-left area and the setting row open SettingActivity; they differ only
            // in the analytics event they log.
            MobclickAgent.onEvent(getActivity(), "我_头像");
            Intent intent = new Intent();
            intent.setClass(getActivity(), SettingActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.frag_me_row_help) {// 帮助中心
            trackEvent("RP065");
            
            AppUtils.openH5Page(getActivity(), "", "https://h5.company.example/help/#!/", 1);
            
        } else if (v.getId() == R.id.frag_me_row_setting) {

            trackEvent("RP067");

            Intent intent = new Intent();
            intent.setClass(getActivity(), SettingActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.frag_me_row_rp_professor) {
            // 人品专家
            trackEvent("RP062");
            
            // When a user is logged in, the user id and token are added as parameters to the
            // expert page URL; otherwise the parameter list stays empty.
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                postParameters.add(new BasicNameValuePair("userid", userInfo.getUserId()));
                postParameters.add(new BasicNameValuePair("token", userInfo.getToken()));
            }
            
            String redirect = "https://www.company.example/app/h5/rp-expert/index.html";
            String url = HttpHelper.buildUrl(redirect, postParameters);
            // The page is opened only when buildUrl yields a non-empty string.
            if (!StringUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CommH5Activity.class);
                intent.putExtra("key_url", url);
                intent.putExtra("title", "人品专家");
                intent.putExtra("back_key_finish", 0);
                startActivity(intent);
            }
            
        } else if (v.getId() == R.id.frag_me_row_bank) {
            trackEvent("RP064");
            // Marks the screen for a reload on the next onResume, since card management can change
            // the card count shown in this row.
            needRefresh = true;
            RechargeLauncher.startCardManage(getActivity());

        } else if (v.getId() == R.id.frag_me_row_setting_test_h5) { //扫描二维码H5页面
            // Started for a result with request code 1, which onActivityResult handles.
            Intent iz = new Intent(context, CaptureActivity.class);
        	startActivityForResult(iz, 1);

        } else if (v.getId() == R.id.frag_me_row_about) {
            // 关于
            trackEvent("RP066");

            Intent intent = new Intent();
            intent.setClass(context, AboutUsActivity.class);
            startActivity(intent);

        } else if (v.getId() == R.id.frag_me_row_report_of_month) {
            // 月度报告
            String string = mRowReportMonth.getTitle();

            // The row's own title is reused as the H5 page title.
            AppUtils.openH5Page(getActivity(), string, 
                    "https://www.company.example/app/h5/rp-monthlydata/index.html"
                    , 1);
            
        } else if (v.getId() == R.id.RelativeLayout_Invest_Tuo) {
            // 保证方式
            AppUtils.openH5Page(getActivity(), "保证方式", 
                    "https://www.company.example/app/h5/rpsafe/index.html"
                    , 1);
            
        } else if (v.getId() == R.id.frag_me_row_welfare) {
            // 我的福利
            trackEvent("RP063");
            // Needs cached welfare data for the redirect target; without it the tap is ignored and
            // no reload is scheduled.
            if (meInfo != null && meInfo.getWelfare() != null) {
                needRefresh = true;
                AppUtils.openH5Page(getActivity(), "我的福利", meInfo.getWelfare().getRedirect()
                        , 2);
            }
        }
    }

    @Override
    public final void refreshData() {

        // Re-entry guard: while requesting is true every call returns at once, and it is set
        // before any work so overlapping triggers such as resume and unhide start just one
        // request.
        if (requesting) {
            return;
        }
        requesting = true;

        // Cached info is drawn first so the screen is filled before the network answers.
        refreshUserInfo();

        this.sdkHelper.refresh();

        // The current time in milliseconds, as a string, is sent with "0" in the notice request;
        // results arrive through userInfoListener.
        String timestamp = "" + System.currentTimeMillis();
        // 请求通知数据
        NoticeTask.fetch(context, "0", timestamp, userInfoListener);

        // 请求获取个人账户信息
        MeInfoUseCase miuc = new MeInfoUseCase();
        // The callback gets both this fragment and the use-case instance it reports on.
        executeUseCase(miuc, new MeInfoCallback(this,miuc));

    }

    // 轮播图片项
    final class ImageBannerHolder implements BannerHolderCreator {
        final MeFragment fragment = MeFragment.this;
        private ImageView imageView;
        private com.novoda.imageloader.core.ImageManager imageLoader;
        private com.novoda.imageloader.core.model.ImageTagFactory tagFactory;

        /**
         * The banner calls this for a page after createView; it relies on the imageView that
         * createView assigned, so a holder must create its view before being updated.
         */
        @Override
        public final void updateView(Context context, Object data) {
            NewbieEventInfo info = (NewbieEventInfo) data;
            // Pages with an empty picture URL keep the view as created, with no image load and no
            // click handler.
            if (!StringUtils.isEmpty(info.getPicUrl())) {
                // The tag built from the URL tells the image loader what to fetch into this view,
                // with the transparent drawable as the default image.
                imageView.setTag(tagFactory.build(info.getPicUrl(), context.getApplicationContext()));
                imageLoader.getLoader().load(imageView);
                imageView.setOnClickListener(new NewbieEntryClickListener(this, info));
            }
        }

        /**
         * The image manager and tag factory are taken from the application context so they hold no
         * reference to the activity.
         */
        public ImageBannerHolder(Context context) {
            imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
            tagFactory = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(),
                    R.drawable.rp_transparent_drawable);
        }

        @Override
        public final View createView() {
            // Inflated with the banner as parent for layout params but not attached; the banner
            // attaches the returned view itself.
            View view = LayoutInflater.from(MeFragment.this.getActivity())
                    .inflate(R.layout.list_item_banner, MeFragment.this.mConvenientBanner, false);
            imageView = (ImageView) view.findViewById(R.id.ImageView);
            return view;
        }
    }

}
