/*
 * Shows the payment result for one life-payment order. onCreate reads the order id and optional
 * submit info from the launching Intent. fillViews copies that info into the header, the credit
 * row and the coupon list (FavorableAdapter). A RedPacketListUseCase for the same order feeds
 * OrderPacketSubscriber, and BonusAdapter renders those red packets. When no submit info arrives,
 * PaySubmitTask is started with payCallback to fetch it by id. The static launchers start the
 * screen; two of them first record the order id in the push status held by UserSession and skip
 * orders already recorded there.
 */
package com.alnevio.fund.activities.life;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.life.pay.PaySubmitTask;
import com.alnevio.fund.api.usecase.rppay.deal.RedPacketListUseCase;
import com.alnevio.fund.data.model.RpPayPushStatusInfo;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.CouponPayInfo;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.data.model.rppay.redpacket.RpPayedget;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.adapter.BaseListAdapter;
import com.alnevio.fund.widget.linearlistview.LinearListView;
import com.u51.lib.ui.widget.cardtable.TableRowTwo;

import java.util.List;

/**
 * 支付成功
 */
public class LifePaySuccessActivity extends UserInfoActivity {
    private TextView merchantNameText;
    private TextView payAmountText;
    TextView phoneText;
    private ImageView merchantIcon;
    private FavorableAdapter favorableAdapter;
    private TextView createTimeText;
    /**
     * Red packet list found under the generic id R.id.ListView and backed by bonusAdapter.
     */
    private LinearListView bonusList;
    /**
     * Factory for image tags whose placeholder is the default merchant drawable; used only for the
     * header merchant icon.
     */
    private com.novoda.imageloader.core.model.ImageTagFactory defaultIcon;
    private com.novoda.imageloader.core.ImageManager imageLoader;
    /**
     * Order id from the Intent, 0 when the extra is absent; it is still passed to both requests in
     * onCreate.
     */
    private long orderId;

    BonusAdapter bonusAdapter;
    /**
     * Submitted order details; stays null when the screen is started by launchIfNotPushed, which
     * puts only the order id in the Intent.
     */
    RpPaySubmitInfo submitInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserSession.getInstance().getEventDispatcher().dispatchEvent(23, null, null);

        Intent intent = getIntent();
        orderId = intent.getLongExtra("order_id", 0);
        submitInfo = (RpPaySubmitInfo) intent
                .getSerializableExtra("order_info");

        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(activity
                        .getApplicationContext());
        defaultIcon = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(activity.getApplicationContext(),
                R.drawable.rp_icon_merchant_default);
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.acitivity_life_pay_success);
        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText("支付成功");
        titleLayout.setRightText("完成");
        titleLayout.getRightLayout()
                .setOnClickListener(new CloseActivityClickListener(this));
        merchantIcon = (ImageView) findViewById(R.id.Imagview_Merchants_Icon);
        payAmountText = (TextView) findViewById(R.id.TextView_Pay_Amount);
        phoneText = (TextView) findViewById(R.id.TextView_Phone);
        merchantNameText = (TextView) findViewById(R.id.TextView_MerchantsName);
        bonusList = (LinearListView) findViewById(R.id.ListView);
        createTimeText = (TextView) findViewById(R.id.TextView_Order_Create_Time);
        // Without serialized info the order is fetched again, with the id passed as a decimal
        // string; fillViews does nothing in this pass because it skips null info.
        if (submitInfo == null) {
            PaySubmitTask.submit(activity, payCallback, "" + orderId);
        }
        // Without a session user, empty id and token are sent and the red packet request is still
        // made.
        String mUserId = "";
        String mToken = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            mUserId = userInfo.getUserId();
            mToken = userInfo.getToken();
        }
        RedPacketListUseCase request = new RedPacketListUseCase(mUserId, mToken, orderId);
        // Runs whether or not submitInfo is present; results go to OrderPacketSubscriber.
        executeUseCase(request, new OrderPacketSubscriber(this));
        // Both adapters must exist before fillViews, because fillViews calls
        // favorableAdapter.setData.
        favorableAdapter = new FavorableAdapter();
        favorableList.setAdapter(favorableAdapter);
        bonusAdapter = new BonusAdapter(activity);
        bonusList.setAdapter(bonusAdapter);
        // fillViews also reads the bound fields creditConsume, viewFavorable and tipsRedPacket, so
        // those must already be bound at this point.
        fillViews();

        bonusList.setOnItemClickListener(new RedPacketItemClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Boxed into a Serializable Long under the same key the Intent uses.
        outState.putSerializable("order_id", orderId);
    }

    /**
     * 在提示文字后追加可点击的“我的红包”入口
     */
    static void showRedPacketTips(LifePaySuccessActivity activity, String prefix, String link) {
        String text = (prefix == null ? "" : prefix) + "\u70b9\u51fb \u6211\u7684\u7ea2\u5305 \u67e5\u770b";
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(" \u6211\u7684\u7ea2\u5305 ");
        int end = " \u6211\u7684\u7ea2\u5305 ".length() + start;
        // Opaque ARGB color applied only to the phrase; EXCLUSIVE_EXCLUSIVE keeps text typed at
        // either edge outside the span.
        spannable.setSpan(new ForegroundColorSpan(0xFFE6705C), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.tipsRedPacket.setText(spannable);
        activity.tipsRedPacket.setOnClickListener(new RedPacketTipsClickListener(activity, link));
    }

    /**
     * Fills the order views from submitInfo and does nothing when it is null. The merchant alias
     * wins over the name, and the name view is hidden when both are empty.
     */
    final void fillViews() {
        if (submitInfo != null) {
            String merchantsName = submitInfo.getMerchantsAlias();
            if (StringUtils.isEmpty(merchantsName)) {
                merchantsName = submitInfo.getMerchantsName();
            }
            if (StringUtils.isEmpty(merchantsName)) {
                merchantNameText.setVisibility(View.GONE);
            } else {
                merchantNameText.setVisibility(View.VISIBLE);
                merchantNameText.setText(merchantsName);
            }
            // A null logo becomes an empty string, so the tag factory always gets a non-null URL.
            merchantIcon.setTag(defaultIcon.build(
                    StringUtils.nullToEmpty(submitInfo.getMerchantsLogo()),
                    activity.getApplicationContext()));
            imageLoader.getLoader().load(merchantIcon);
            payAmountText.setText(String.valueOf(NumberFormatUtil
                    .formatWithGrouping(submitInfo.getOrderAmount())));
            createTimeText.setText(StringUtils.nullToEmpty(submitInfo.getCreateTime()));
            // Credit-paid part of the order, grouped by the same formatter as the total.
            creditConsume.setContent(NumberFormatUtil
                    .formatWithGrouping(submitInfo.getCreditPayAmount()));
            List<CouponPayInfo> redPacket = submitInfo.getCouponList();
            // The adapter receives the list even when it is null, while the coupon section is
            // shown only for a list with at least one entry.
            favorableAdapter.setData(redPacket);
            viewFavorable.setVisibility(redPacket != null && !redPacket.isEmpty() ? View.VISIBLE
                    : View.GONE);
            // Hidden on every fill; showRedPacketTips sets the text and click handler but does not
            // change this visibility.
            tipsRedPacket.setVisibility(View.GONE);
            phoneText.setText(String.valueOf("客服电话: "
                    + StringUtils.nullToEmpty(submitInfo.getPlatformTel())));
        }
    }

    /**
     * Renders each coupon as a TableRowTwo, with the row stored as the view tag so recycled views
     * skip inflation and lookup.
     */
    private final class FavorableAdapter extends BaseListAdapter<CouponPayInfo> {

        @Override
        public final View getView(int position, View convertView,
                ViewGroup parent) {
            TableRowTwo tableRow;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.list_item_rp_pay_success_redpacket, parent,
                        false);
                tableRow = (TableRowTwo) convertView
                        .findViewById(R.id.list_item_rp_pay_success_red_packet);
                convertView.setTag(tableRow);
            } else {
                tableRow = (TableRowTwo) convertView.getTag();
            }
            final CouponPayInfo couponPayInfo = (CouponPayInfo) super.getItem(position);
            tableRow.setTitle(couponPayInfo.name);
            // Amount is shown as a deduction; an amount of 5 renders as "-5".
            tableRow.setContent(String.valueOf("-" + couponPayInfo.amount));
            return convertView;
        }
    }

    /**
     * Renders red packets in one of three layouts chosen by packet type. It holds its own image
     * manager and tag factory, built from the constructor's context, and passes the enclosing
     * activity as the context when building tags.
     */
    final class BonusAdapter extends BaseListAdapter<RpPayedget> {
        /**
         * Points at the enclosing activity instance and is used as the context for the image tags
         * in getView.
         */
        final LifePaySuccessActivity activity = LifePaySuccessActivity.this;

        private com.novoda.imageloader.core.model.ImageTagFactory defaultIcon;
        private com.novoda.imageloader.core.ImageManager imageLoader;

        public BonusAdapter(Context context) {
            imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
            defaultIcon = com.novoda.imageloader.core.model.ImageTagFactory
                    .newInstance(context.getApplicationContext(),
                            R.drawable.rp_icon_merchant_default);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and caches child views only for a fresh row; recycled rows reuse the holder
            // read just below.
            if (convertView == null) {
                convertView = ((LayoutInflater) LifePaySuccessActivity.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.list_item_bonus, parent, false);
                BonusViewHolder holder = new BonusViewHolder();
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.ImageView_Bonus_Icon);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.TextView_Bonus_Name);
                holder.timeText = (TextView) convertView
                        .findViewById(R.id.TextView_Bonus_CreatTime);
                holder.conditionText = (TextView) convertView
                        .findViewById(R.id.TextView_Normal_Bonus_Condition);
                holder.amountText = (TextView) convertView
                        .findViewById(R.id.TextView_Normal_Bonus_Amount);
                holder.normalBonusLayout = convertView
                        .findViewById(R.id.LinearLayout_Normal_Bonus);
                holder.matterBonusLayout = convertView
                        .findViewById(R.id.LinearLayout_Matter_Bonus);
                holder.shareBonusLayout = convertView
                        .findViewById(R.id.LinearLayout_Share_Bonus);
                holder.divider = convertView.findViewById(R.id.Line_View_Bonus);
                holder.titleText = (TextView) convertView.findViewById(R.id.list_item_bonus_entity_title);
                holder.entityIcon = (ImageView) convertView.findViewById(R.id.list_item_bonus_entity_icon);
                convertView.setTag(holder);
            }
            BonusViewHolder holder = (BonusViewHolder) convertView.getTag();
            final RpPayedget rpPayedget = (RpPayedget) super.getItem(position);
            // For a null item, no view is updated and the row is returned as it is.
            if (rpPayedget != null) {
                // Text is set first and the view is then hidden when the description is empty, so
                // a recycled row never shows stale text; the time line follows the same pattern.
                holder.nameText.setText(StringUtils.nullToEmpty(rpPayedget.getRedPacketTypeDescription()));
                if (StringUtils.isEmpty(rpPayedget.getRedPacketTypeDescription())) {
                    holder.nameText.setVisibility(View.GONE);
                } else {
                    holder.nameText.setVisibility(View.VISIBLE);
                }
                holder.timeText.setText(StringUtils.nullToEmpty(rpPayedget.getTimeLimitDescription()));
                if (StringUtils.isEmpty(rpPayedget.getTimeLimitDescription())) {
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                }
                holder.conditionText.setText(StringUtils.nullToEmpty(rpPayedget.getScopeDescription()));
                // The scope description feeds both the normal condition line and the entity title.
                holder.titleText.setText(StringUtils.nullToEmpty(rpPayedget.getScopeDescription()));
                // Face value 10 becomes "10元".
                holder.amountText.setText(StringUtils.nullToEmpty(rpPayedget.getFaceValue() + "元"));
                String logo = rpPayedget.getMerchantsLogo();
                // 2: 实物红包, 508: 分享红包
                if (rpPayedget.getRedPacketType() == 2) {
                    holder.normalBonusLayout.setVisibility(View.GONE);
                    holder.matterBonusLayout.setVisibility(View.VISIBLE);
                    holder.shareBonusLayout.setVisibility(View.GONE);
                    holder.divider
                            .setBackgroundColor(0xFF64A7F5);
                    holder.entityIcon.setTag(defaultIcon.build(
                            StringUtils.nullToEmpty(rpPayedget.getRedPacketLogo()), activity));
                    imageLoader.getLoader().load(holder.entityIcon);

                } else if (rpPayedget.getRedPacketType() == 508) {
                    holder.normalBonusLayout.setVisibility(View.GONE);
                    holder.matterBonusLayout.setVisibility(View.GONE);
                    holder.shareBonusLayout.setVisibility(View.VISIBLE);
                    holder.divider
                            .setBackgroundColor(0xFF59C615);
                } else {
                    holder.normalBonusLayout.setVisibility(View.VISIBLE);
                    holder.matterBonusLayout.setVisibility(View.GONE);
                    holder.shareBonusLayout.setVisibility(View.GONE);
                    holder.divider
                            .setBackgroundColor(0xFFF08255);
                }
                // A row is disabled when its packet has no target URL.
                convertView.setEnabled(!StringUtils.isEmpty(rpPayedget.getTargetUrl()));

                // The row icon always uses the merchant logo, while the entity icon uses the red
                // packet logo.
                holder.icon.setTag(defaultIcon.build(StringUtils.nullToEmpty(logo), activity));
                imageLoader.getLoader().load(holder.icon);
                // A fresh listener is set on every bind, so a recycled row's share layout acts on
                // its current packet rather than the previous one.
                holder.shareBonusLayout.setOnClickListener(new PersonalizedTagClickListener(this, rpPayedget));
            }
            return convertView;
        }

    }

    /**
     * Child views of one bonus row, stored as the row's tag so getView does not repeat
     * findViewById.
     */
    static final class BonusViewHolder {
        ImageView icon;
        TextView nameText;
        TextView timeText;
        TextView conditionText;
        TextView amountText;
        View normalBonusLayout;
        View matterBonusLayout;
        View shareBonusLayout;
        View divider;
        TextView titleText;
        ImageView entityIcon;
    }

    /**
     * Does nothing when either argument is null; otherwise passes both the id and the full info,
     * so onCreate skips the PaySubmitTask fetch.
     */
    public static void launch(Activity activity, RpPaySubmitInfo submitInfo) {
        if (activity != null && submitInfo != null) {
            Intent intent = new Intent();
            intent.setClass(activity, LifePaySuccessActivity.class);
            intent.putExtra("order_id", submitInfo.getOrderId());
            intent.putExtra("order_info", submitInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the screen and finishes the caller only the first time an order id is seen. The id is
     * saved to the push status before starting the activity. For an id already recorded, nothing
     * happens and the caller stays open.
     */
    public static void launchAndFinish(Activity activity, RpPaySubmitInfo submitInfo) {
        if (activity != null && submitInfo != null) {
            // 当前支付单没有推送过
            RpPayPushStatusInfo pushStatusInfo = UserSession.getInstance().getPayPushStatus(activity);
            if (pushStatusInfo == null) {
                pushStatusInfo = new RpPayPushStatusInfo();
            }
            if (!pushStatusInfo.contain(submitInfo.getOrderId())) {
                pushStatusInfo.add(submitInfo.getOrderId());
                UserSession.getInstance().setPayPushStatus(activity, pushStatusInfo);

                Intent intent = new Intent();
                intent.setClass(activity, LifePaySuccessActivity.class);
                intent.putExtra("order_id", submitInfo.getOrderId());
                intent.putExtra("order_info", submitInfo);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    /**
     * Opens the screen at most once per recorded order id from any Context. Only the id is sent,
     * so onCreate fetches the order through PaySubmitTask. FLAG_ACTIVITY_NEW_TASK is needed
     * because Android refuses to start an activity from a non-Activity context without it.
     */
    public static void launchIfNotPushed(Context context, long orderId) {
        if (context != null) {
            RpPayPushStatusInfo pushStatusInfo = UserSession.getInstance().getPayPushStatus(context);
            if (pushStatusInfo == null) {
                pushStatusInfo = new RpPayPushStatusInfo();
            }
            if (!pushStatusInfo.contain(orderId)) {
                pushStatusInfo.add(orderId);
                UserSession.getInstance().setPayPushStatus(context, pushStatusInfo);
                Intent intent = new Intent();
                intent.setClass(context, LifePaySuccessActivity.class);
                intent.putExtra("order_id", orderId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * As a field initializer it exists once construction ends, before onCreate passes it to
     * PaySubmitTask.submit.
     */
    PaySubmitTask.PaySubmitListener payCallback = new PaySubmitCallback(
            this);

    /**
     * The fields below are filled by the generated ViewBinder's bind and nulled by its unbind.
     */
    @Bind(R.id.activity_life_pay_success_view_scroll)
    ScrollView viewScroll;
    @Bind(R.id.activity_life_pay_success_view_favorable)
    View viewFavorable;
    @Bind(R.id.activity_life_pay_success_favorable_list)
    LinearListView favorableList;
    @Bind(R.id.activity_life_pay_success_credit_consume)
    TableRowTwo creditConsume;
    @Bind(R.id.activity_life_pay_success_tips_red_packet)
    TextView tipsRedPacket;
}
