/*
 * Shows the nearby-merchant list. It reads an optional merchant type and id, fills the list with
 * cached data or a hidden placeholder row, and once posted asks for a location and loads merchants
 * page by page. Location answers come through DiscoverLocationListener into onLocationResult,
 * pull-ups come through PullRefreshListener into loadMerchants, and responses land in
 * DiscoverResponseSubscriber, which advances pageIndex. The loadingMore flag allows only one
 * merchant request to run at a time, and the first load builds a single use case that later pages
 * reuse.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.usecase.rppay.RPPayDiscoverUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo.RecordsEntity;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo.RecordsEntity.DiscountListEntity;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.LocationManager;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.adapter.BaseListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.model.ImageTagFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Title : 附近商家列表
 */
public class RenPinPayDiscoverActivity extends UserInfoActivity {

    /**
     * Set by the ViewBinder and set back to null on unbind, which is why the response subscriber
     * null-checks it.
     */
    @Bind(R.id.ListView)
    PullToRefreshListView mListView;

    /**
     * The subscriber also reads this adapter: it calls setData or appendData on it, and its
     * getCount drives the end-of-list check.
     */
    MerchantAdapter merchantAdapter;

    /**
     * Built by the first loadMerchants call and kept for every later page, so the user id, token,
     * type and id captured then stay fixed; getTotalRecords of -1 means the total is not yet
     * known.
     */
    RPPayDiscoverUseCase discoverUseCase;

    /**
     * Kept in a field so onDestroy can remove the same instance from LocationManager.
     */
    LocationManager.LocationCallback locationCallback;

    /**
     * The page number of the next request, starting at 1; the subscriber increments it after each
     * page while more rows remain.
     */
    int pageIndex;

    /**
     * Both stay -1 when neither the saved state nor the intent carries a value.
     */
    private int merchantsType;
    private long merchantsId;

    /**
     * Gates both showing the cached first page here and storing it in the subscriber.
     */
    boolean hasPreferredMerchant;
    /**
     * Set when a merchant request starts and cleared by the subscriber's onComplete.
     */
    boolean loadingMore;

    public RenPinPayDiscoverActivity() {
        locationCallback = new DiscoverLocationListener(this);
        pageIndex = 1;
        merchantsType = -1;
        merchantsId = -1;
        hasPreferredMerchant = false;
        loadingMore = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        // Saved state takes priority over the intent, so a recreated activity keeps the values
        // written in onSaveInstanceState.
        final Bundle args = savedInstanceState != null ? savedInstanceState : extras;
        if (null != args) {
            merchantsType = args.getInt("prefer_merchantsType", -1);
            merchantsId = args.getLong("prefer_merchantsId", -1);
            // Example: the default -1, or the 0 sent by the bonus header, gives false; only an id
            // of -2 or lower turns the cache on.
            hasPreferredMerchant = merchantsId < -1;
        }
        setContentView(R.layout.activity_ren_pin_pay_discover);
        super.setTitleText("附近商家");
        // The ViewBinder must have set mListView before these calls, since they dereference it.
        merchantAdapter = new MerchantAdapter(this);
        mListView.setOnRefreshListener(new PullRefreshListener(this));
        mListView.setAdapter(merchantAdapter);
        final RpNearMerchantInfo cachedNearMerchants = ObjectCache.get(context, RpNearMerchantInfo.class);
        if (hasPreferredMerchant && cachedNearMerchants != null) {
            merchantAdapter.setData(cachedNearMerchants.getRecords());
        } else {
            // The placeholder row has merchant id -1, which getView draws invisible, so the list
            // holds one blank row until page 1 replaces it.
            List<RecordsEntity> listFakeMerchant = new ArrayList<RecordsEntity>();
            RecordsEntity fakeMerchant = new RecordsEntity();
            fakeMerchant.setMerchantsId(-1);
            listFakeMerchant.add(fakeMerchant);
            merchantAdapter.setData(listFakeMerchant);
        }
        // Posting to the view runs the first load on the UI thread after onCreate returns, not
        // inside onCreate.
        mListView.post(new DiscoverInitRunnable(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the same keys that onCreate reads, so the filter survives recreation.
        outState.putInt("prefer_merchantsType", merchantsType);
        outState.putLong("prefer_merchantsId", merchantsId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback so LocationManager stops calling back into this activity once it is
        // destroyed.
        LocationManager.getInstance(RenPinPayDiscoverActivity.this)
                .removeListener(locationCallback);
    }

    public final void onLocationResult(LocationInfo location) {
        new StringBuilder("handleLocation : ").append(location);
        Logger.info();
        // A failed fix still loads merchants; loadMerchants then uses whatever LocationInfo is
        // cached.
        if (!LocationInfo.locationSuccess(location)) {
            UiHelper.showToast(true, LocationInfo.getLocationInfo(location));
        }
        loadMerchants();
    }

    /**
     * 加载商家数据
     */
    final void loadMerchants() {
        // A call made while a request is running is ignored, so repeated pulls do not fetch the
        // same page twice.
        if (!loadingMore) {
            loadingMore = true;
            if (discoverUseCase == null) {
                // Empty strings are sent when UserSession has no user info.
                String userId = "";
                String token = "";
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                    token = userInfo.getToken();
                }
                discoverUseCase = new NearbyMerchantUseCase(this, userId,
                        token, merchantsType, merchantsId);
                discoverUseCase.setViewPresenter(new DiscoverResponseSubscriber(this));
            }
            // The location is read from the cache on every call, so each page uses the latest
            // stored fix, which may be null.
            LocationInfo locationInfo = ObjectCache.get(context, LocationInfo.class);
            discoverUseCase.setLocationInfo(locationInfo);
            // Requests page pageIndex with 10 rows per page, and registers the subscription with
            // the activity through addSubscription.
            addSubscription(discoverUseCase.loadData(pageIndex, 10));
        }
    }

    /**
     * Builds one row per merchant record. A null record, or one whose merchant id is 0 or lower,
     * keeps its row but draws it invisible.
     */
    final class MerchantAdapter extends BaseListAdapter<RecordsEntity> {

        private Context context;

        private ImageManager imageLoader;

        private ImageTagFactory merchantIconOptions;
        private ImageTagFactory bonusIconOptions;

        public MerchantAdapter(Context context) {
            this.context = context;
            imageLoader = ImageManager.getInstance(context.getApplicationContext());
            merchantIconOptions = ImageTagFactory.newInstance(
                    context.getApplicationContext(),
                    R.drawable.rp_icon_merchant_default_rect);
            bonusIconOptions = ImageTagFactory.newInstance(
                    context.getApplicationContext(),
                    R.drawable.rp_icon_bonus_matter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated once and its child views are cached in a ViewHolder tag;
            // recycled rows reuse that holder.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.list_item_renpinpay_discover, parent, false);
                ViewHolder holder = new ViewHolder();
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.ImageView_Discover_Merchant_Icon);
                holder.name = (TextView) convertView
                        .findViewById(R.id.TextView_Discover_Merchant_Name);
                holder.address = (TextView) convertView
                        .findViewById(R.id.TextView_Discover_Merchant_Address);
                holder.distance = (TextView) convertView
                        .findViewById(R.id.TextView_Discover_Merchant_Distance);
                holder.recommendIcon = (ImageView) convertView
                        .findViewById(R.id.ImageView_Discover_Merchant_Recommend);
                holder.bonusContainer = (LinearLayout) convertView
                        .findViewById(R.id.LinearLayout_Discover_Bonus);
                holder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            RecordsEntity info = (RecordsEntity) getItem(position);
            // Example: the placeholder with id -1 fails this check, so its row becomes INVISIBLE
            // and still takes up its space.
            if (info != null && info.getMerchantsId() > 0) {
                convertView.setVisibility(View.VISIBLE);
                String icon = info.getMerchantsLogo();
                // Without a logo, the default image is set directly, which also replaces a logo
                // left over from a recycled row.
                if (!StringUtils.isEmpty(icon)) {
                    holder.icon.setTag(merchantIconOptions.build(icon, context));
                    imageLoader.getLoader().load(holder.icon);
                } else {
                    holder.icon.setImageResource(R.drawable.rp_icon_merchant_default_rect);
                }
                holder.name.setText(StringUtils.nullToEmpty(info.getMerchantsName()));
                holder.address.setText(StringUtils.nullToEmpty(info.getBusinessQuarter()));
                holder.distance.setText(StringUtils.nullToEmpty(info.getDistance()));
                // An isPrefer of 1 shows the recommend badge; any other value hides it.
                holder.recommendIcon.setVisibility(info.getIsPrefer() == 1 ? View.VISIBLE : View.GONE);
                // Clearing is needed because a recycled row still holds the previous merchant's
                // bonus views.
                holder.bonusContainer.removeAllViews();
                if (info.getDiscountList() != null
                        && info.getDiscountList().size() > 0) {
                    for (DiscountListEntity discount : info.getDiscountList()) {
                        // A fresh bonus row is inflated for each discount every time getView runs;
                        // none are reused.
                        View view = LayoutInflater.from(RenPinPayDiscoverActivity.this.context).inflate(
                                R.layout.list_item_renpinpay_discover_red_pocket,
                                holder.bonusContainer, false);
                        ImageView iconBonus = (ImageView) view
                                .findViewById(R.id.ImageView_Discover_Bonus);
                        TextView bonusDesc = (TextView) view
                                .findViewById(R.id.TextView_Discover_Bonus);
                        holder.bonusContainer.addView(view);
                        String iconUrl = discount.getIcon();
                        if (!StringUtils.isEmpty(iconUrl)) {
                            iconBonus.setTag(bonusIconOptions
                                    .build(iconUrl, context));
                            imageLoader.getLoader().load(iconBonus);
                        } else {
                            iconBonus
                                    .setImageResource(R.drawable.rp_icon_bonus_amount);
                        }
                        bonusDesc.setText(StringUtils.nullToEmpty(discount.getCouponDesc()));
                    }
                    // The divider shows only when the merchant has at least one discount.
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
            } else {
                convertView.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

    }

    /**
     * Holds a row's child views so that findViewById runs only when the row is first inflated.
     */
    final static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView address;
        TextView distance;
        ImageView recommendIcon;
        LinearLayout bonusContainer;
        View divider;
    }

}
