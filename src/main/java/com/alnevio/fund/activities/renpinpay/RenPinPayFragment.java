package com.alnevio.fund.activities.renpinpay;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.api.usecase.rppay.RpPayCheckUseCase;
import com.alnevio.fund.api.usecase.rppay.RpfClickUserRpfUseCase;
import com.alnevio.fund.api.usecase.rppay.RpfTestRpUseCase;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestPreInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.data.model.rppay.RpPayV3HomePageInfo;
import com.alnevio.fund.data.model.rppay.index.AdsBannerBeansEntity;
import com.alnevio.fund.data.model.rppay.index.MerchantSimpleInfo;
import com.alnevio.fund.data.model.rppay.index.RpPayIndexGrid;
import com.alnevio.fund.data.model.rppay.redpacket.RpPayCreditInfo;
import com.alnevio.fund.data.model.rppay.redpacket.UserBonusEntity;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.ConfigManager;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.realnameauth.RealNameView;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.convenientbanner.ConvenientBanner;
import com.alnevio.fund.widget.convenientbanner.holder.BannerHolderCreator;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 人品付 tab：额度卡片、实名认证、通讯录测额度、广告轮播、红包与附近商家栏目
 */
public class RenPinPayFragment extends BaseFragment {

    private static final String PREF_GUIDE_SHOWN = "rp_pay_guide_shown";

    RpPayV3HomePageInfo homePageInfo; // 首页信息
    InvestPreInfo preInfo; // 实名等前置信息
    LocationInfo location; // 当前位置

    boolean paused = true;
    boolean loading = false;
    /** 本次已上传通讯录，之后的强制刷新只请求首页信息 */
    boolean contactsUploaded = false;

    PullToRefreshScrollView refreshView;
    RadioGroup cardIndicator;
    TextView authTextView;

    // 由 RenPinPayFragment$$ViewBinder 绑定
    TextView mTvUploadContactsAmount;
    View mBtnUploadContacts;
    View mAdBanner;

    private View rootView;
    private View cardLayout;
    private View authLayout;
    private View contactsLayout;
    private View guideView;
    private ViewPager cardPager;
    private CardPagerAdapter cardPagerAdapter;
    private ConvenientBanner<AdsBannerBeansEntity> adsBanner;
    private GridAdapter gridAdapter;
    private PopupWindow actionMenuPopupWindow;
    private Dialog realNameDialog;

    private LocationManager.LocationCallback locationCallback = new FragmentLocationListener(this);
    private ConfigManager.ConfigListener configListener = new RpConfigCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homePageInfo = ObjectCache.get(context, RpPayV3HomePageInfo.class);
        preInfo = ObjectCache.get(context, InvestPreInfo.class);
        location = ObjectCache.get(context, LocationInfo.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, R.layout.fragment_renpin_pay);
        ButterKnife.bind(this, rootView);

        TitleLayout titleLayout = getTitleLayout();
        titleLayout.setCenterText("人品付");
        titleLayout.setRightText("更多");
        titleLayout.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionMenu(v);
            }
        });

        refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.frag_rp_pay_refresh);
        refreshView.setOnRefreshListener(new RenPinPayRefreshListener(this));
        cardLayout = rootView.findViewById(R.id.frag_rp_pay_card_layout);
        authLayout = rootView.findViewById(R.id.frag_rp_pay_auth_layout);
        contactsLayout = rootView.findViewById(R.id.frag_rp_pay_contacts_layout);
        authTextView = (TextView) rootView.findViewById(R.id.frag_rp_pay_auth_text);
        guideView = rootView.findViewById(R.id.frag_rp_pay_guide);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });

        cardPager = (ViewPager) rootView.findViewById(R.id.frag_rp_pay_card_pager);
        cardIndicator = (RadioGroup) rootView.findViewById(R.id.frag_rp_pay_view_card_indicator);
        cardPagerAdapter = new CardPagerAdapter();
        cardPager.setAdapter(cardPagerAdapter);
        cardPager.setOnPageChangeListener(new CardIndicatorPageListener(this));

        adsBanner = (ConvenientBanner<AdsBannerBeansEntity>) rootView.findViewById(R.id.frag_rp_pay_ads_banner);

        StickyGridHeadersGridView gridView = (StickyGridHeadersGridView) rootView.findViewById(R.id.frag_rp_pay_grid);
        gridAdapter = new GridAdapter();
        gridView.setAdapter(gridAdapter);
        gridView.setOnHeaderClickListener(new BonusSectionClickListener(this));

        ConfigManager.getInstance(context).addListener(configListener);
        bindData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (!isHidden()) {
            LocationManager.getInstance(context).requestLocationWithCache(locationCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !paused) {
            LocationManager.getInstance(context).requestLocationWithCache(locationCallback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ConfigManager.getInstance(context).removeListener(configListener);
        LocationManager.getInstance(context).removeListener(locationCallback);
        adsBanner.stopTurning();
        ButterKnife.unbind(this);
    }

    /**
     * 位置或通讯录变化后重新加载
     */
    final void refreshContent() {
        loadData(true);
    }

    /**
     * 加载首页信息（及附近商家）与实名前置信息
     */
    final void loadData(boolean forceRefresh) {
        loading = true;
        refreshView.post(new FragmentRefreshRunnable(this));
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        String screenLevel = AppUtils.getScreenLevel(getActivity());
        executeUseCase(new RenPinPayIndexLoader(this, userId, token, screenLevel, location, forceRefresh),
                new HomePageSubscriber(this));
        executeUseCase(new RpPayCheckUseCase(userId, token), new InvestPreSubscriber(this));
    }

    /**
     * 用首页信息刷新整个页面
     */
    final void bindData() {
        renderTopInfo(this);
        List<AdsBannerBeansEntity> banners = homePageInfo != null ? homePageInfo.getAdsBannerBeans() : null;
        if (homePageInfo != null && homePageInfo.getShowAdsBanner() == 1 && banners != null && !banners.isEmpty()) {
            adsBanner.setVisibility(View.VISIBLE);
            adsBanner.setPages(new HeaderViewFactory(this), banners)
                    .setPageIndicator(new int[]{R.drawable.rp_circle_gray, R.drawable.rp_circle_dull_gray});
        } else {
            adsBanner.setVisibility(View.GONE);
        }
        gridAdapter.setData(homePageInfo);
        applyPayState(preInfo, homePageInfo);
    }

    /**
     * 未实名显示认证入口，已实名显示额度卡片；未上传过通讯录时显示测额度
     */
    final void applyPayState(InvestPreInfo investPreInfo, RpPayV3HomePageInfo info) {
        if (rootView == null) {
            return;
        }
        boolean realName = investPreInfo != null && investPreInfo.isRealname();
        authLayout.setVisibility(realName ? View.GONE : View.VISIBLE);
        cardLayout.setVisibility(realName ? View.VISIBLE : View.GONE);
        boolean needContacts = realName && info != null && info.getAddressListNum() <= 0;
        contactsLayout.setVisibility(needContacts ? View.VISIBLE : View.GONE);
    }

    /**
     * 测额度成功后提示上传通讯录进一步提升额度
     */
    final void showContactsTips() {
        if (getActivity() == null) {
            return;
        }
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitleText("提示");
        dialog.setMessage("上传通讯录可以进一步提升人品付额度");
        dialog.setLeftButtonText("以后再说");
        dialog.setRightButtonText("上传");
        dialog.setOnButtonClickListener(new ConfirmDialogListener(this));
        dialog.show();
    }

    /**
     * 上传通讯录并测算额度，测算期间显示滚动数字
     */
    final void onClickUploadContacts() {
        mBtnUploadContacts.setEnabled(false);
        ValueAnimator animator = ValueAnimator.ofInt(0, 10000);
        animator.setDuration(10000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new RandomDigitAnimatorListener(this));
        animator.start();
        uploadContacts(new UploadContactsCallback(this));
        int delay = homePageInfo != null ? homePageInfo.getAfterUploadContactDelay() : 0;
        executeUseCase(new RpfTestRpUseCase(location, delay), new TestRpInfoSubscriber(this, animator));
    }

    /**
     * 实名认证
     */
    final void onClickGotoAuth() {
        if (getActivity() == null) {
            return;
        }
        View authView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rp_pay_real_name, null);
        realNameDialog = new Dialog(getActivity());
        realNameDialog.setContentView(authView);
        final RealNameView realNameView = new RealNameView(getActivity(), authView);
        realNameView.setListener(new RealNameView.RealNameListener() {
            @Override
            public void onRealNameVerified() {
                realNameDialog.dismiss();
                loadData(true);
            }
        });
        realNameView.loadInitialInfo();
        realNameDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                realNameView.release();
            }
        });
        realNameDialog.show();
    }

    /**
     * 领取/开通人品付，完成后重新加载
     */
    final void onClickAdBanner() {
        executeUseCase(new RpfClickUserRpfUseCase(), new ClickUserRfSubscriber(this));
    }

    private void uploadContacts(ContactUploader.UploadListener listener) {
        contactsUploaded = true;
        ContactUploader uploader = new ContactUploader((BaseActivity) getActivity());
        uploader.disableDialog();
        uploader.setListener(listener);
        uploader.upload();
    }

    private void showActionMenu(View anchor) {
        if (actionMenuPopupWindow == null) {
            View menu = LayoutInflater.from(context).inflate(R.layout.popup_rp_pay_action_menu, null);
            menu.findViewById(R.id.popup_rp_pay_faq).setOnClickListener(new FaqClickListener(this));
            menu.findViewById(R.id.popup_rp_pay_record).setOnClickListener(new LifeRecordClickListener(this));
            actionMenuPopupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            actionMenuPopupWindow.setOutsideTouchable(true);
        }
        actionMenuPopupWindow.showAsDropDown(anchor);
    }

    /**
     * 提示对话框确认：再次上传通讯录
     */
    static void handleDialogConfirm(RenPinPayFragment fragment) {
        fragment.uploadContacts(new UploadContactsRetryCallback(fragment));
    }

    static void onHomePageLoadFinished(RenPinPayFragment fragment) {
        fragment.loading = false;
    }

    static void hideActionMenuPopupWindow(RenPinPayFragment fragment) {
        if (fragment.actionMenuPopupWindow != null && fragment.actionMenuPopupWindow.isShowing()) {
            fragment.actionMenuPopupWindow.dismiss();
        }
    }

    /**
     * 首次看到人品付首页时显示一次引导
     */
    static void showGuideViewIfNeed(RenPinPayFragment fragment) {
        Context context = fragment.context;
        if (context == null || fragment.guideView == null) {
            return;
        }
        boolean shown = context.getSharedPreferences(CommonPrefs.prefsName, Context.MODE_PRIVATE)
                .getBoolean(PREF_GUIDE_SHOWN, false);
        if (!shown) {
            CommonPrefs.setFlag(context, PREF_GUIDE_SHOWN);
            fragment.guideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 额度卡片与领取入口
     */
    static void renderTopInfo(RenPinPayFragment fragment) {
        if (fragment.rootView == null) {
            return;
        }
        fragment.cardPagerAdapter.bind(fragment.homePageInfo != null ? fragment.homePageInfo.getCreditInfo() : null);
        String clickTip = fragment.homePageInfo != null ? fragment.homePageInfo.getRpPayClickTip() : null;
        if (fragment.homePageInfo != null && fragment.homePageInfo.getRpPayClickType() != 0
                && !StringUtils.isEmpty(clickTip)) {
            ((TextView) fragment.mAdBanner).setText(clickTip);
            fragment.mAdBanner.setVisibility(View.VISIBLE);
        } else {
            fragment.mAdBanner.setVisibility(View.GONE);
        }
    }

    static void updateMerchantList(RenPinPayFragment fragment, List<MerchantSimpleInfo> merchants) {
        if (fragment.homePageInfo != null) {
            fragment.homePageInfo.setStoreList(merchants);
        }
    }

    static void onMerchantListUpdated(RenPinPayFragment fragment) {
        if (fragment.homePageInfo != null) {
            ObjectCache.put(fragment.context, fragment.homePageInfo);
        }
        fragment.bindData();
    }

    /**
     * 额度卡片：正面为可用额度，背面为待还金额
     */
    final class CardPagerAdapter extends PagerAdapter {
        final RenPinPayFragment fragment = RenPinPayFragment.this;
        private RpPayCreditInfo creditInfo;

        final void bind(RpPayCreditInfo info) {
            creditInfo = info;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            if (position == 0) {
                page = LayoutInflater.from(context).inflate(R.layout.rp_pay_card_front, container, false);
                final CardFrontListener listener = new CardFrontListener(this, fragment);
                page.findViewById(R.id.rp_pay_card_improve).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onImproveRpClick();
                    }
                });
                page.findViewById(R.id.rp_pay_card_record).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRecordClick();
                    }
                });
                ((TextView) page.findViewById(R.id.rp_pay_card_amount)).setText(creditInfo != null
                        ? NumberFormatUtil.formatAmount(creditInfo.getCreditPayAvailableAmount()) : "--");
            } else {
                page = LayoutInflater.from(context).inflate(R.layout.rp_pay_card_back, container, false);
                ((TextView) page.findViewById(R.id.rp_pay_card_repay_amount)).setText(creditInfo != null
                        ? NumberFormatUtil.formatAmount(creditInfo.getRepayAmount()) : "--");
                ((TextView) page.findViewById(R.id.rp_pay_card_tips)).setText(creditInfo != null
                        ? StringUtils.nullToEmpty(creditInfo.getCallTips()) : "");
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 广告轮播的一页，点击打开广告内容
     */
    class AdBannerHolder implements BannerHolderCreator {
        final RenPinPayFragment fragment = RenPinPayFragment.this;
        final Context holderContext;
        private ImageView imageView;

        AdBannerHolder(Context context) {
            holderContext = context;
        }

        @Override
        public View createView() {
            imageView = new ImageView(holderContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.rp_banner_default);
            return imageView;
        }

        @Override
        public void updateView(Context context, Object data) {
            AdsBannerBeansEntity banner = (AdsBannerBeansEntity) data;
            if (!StringUtils.isEmpty(banner.getBannerLogoUrl())) {
                imageView.setTag(ImageTagFactory.newInstance(context, R.drawable.rp_banner_default)
                        .build(banner.getBannerLogoUrl(), context));
                ImageManager.getInstance(context).getLoader().load(imageView);
            }
            imageView.setOnClickListener(new BannerClickListener(this, banner));
        }
    }

    /** 顶部广告轮播页 */
    final class HeaderView extends AdBannerHolder {
        HeaderView(Context context) {
            super(context);
        }
    }

    /** 列表中的广告轮播页 */
    final class ItemView extends AdBannerHolder {
        ItemView(Context context) {
            super(context);
        }
    }

    /**
     * 红包栏目（header 0）与附近商家栏目（header 1）
     */
    final class GridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        final RenPinPayFragment fragment = RenPinPayFragment.this;
        private final List<RpPayIndexGrid> items = new ArrayList<RpPayIndexGrid>();
        private String storeTitle = "";

        final void setData(RpPayV3HomePageInfo info) {
            items.clear();
            if (info != null) {
                if (info.getUserBonusClassifyInfos() != null) {
                    for (UserBonusEntity bonus : info.getUserBonusClassifyInfos()) {
                        items.add(RpPayIndexGrid.redPacket2Grid(bonus));
                    }
                }
                if (info.getStoreList() != null) {
                    for (MerchantSimpleInfo store : info.getStoreList()) {
                        items.add(RpPayIndexGrid.store2Grid(store));
                    }
                }
                storeTitle = StringUtils.nullToEmpty(info.getNearStoreTypeTitle());
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_rp_pay_grid, parent, false);
            RpPayIndexGrid grid = items.get(position);
            ((TextView) view.findViewById(R.id.item_rp_pay_grid_title)).setText(grid.title);
            ((TextView) view.findViewById(R.id.item_rp_pay_grid_content)).setText(StringUtils.nullToEmpty(grid.picContent));
            view.setOnClickListener(new GridItemClickListener(this, position));
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            return items.get(position).type == RpPayIndexGrid.GRID_TYPE_BONUS ? 0 : 1;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_rp_pay_grid_header, parent, false);
            ((TextView) view.findViewById(R.id.item_rp_pay_grid_header_title))
                    .setText(getHeaderId(position) == 0 ? "我的红包" : storeTitle);
            return view;
        }
    }
}
