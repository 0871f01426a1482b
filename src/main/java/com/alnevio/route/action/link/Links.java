package com.alnevio.route.action.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alnevio.common.QueryUtil;
import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.params.CommonParams;

import java.util.Map;

/**
 * Intent Builder
 * 
 */
public class Links {

    private static final String TAG = Links.class.getSimpleName();

    /**
     * Returns quietly on a null context or empty URL; startActivity failures, such as no activity
     * matching the link, are caught and printed, so callers never see an exception.
     */
    private static void openIntent(Context context, String linkUrl, boolean checkHost) {
        if (context == null || TextUtils.isEmpty(linkUrl)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // An activity matches only if its intent filter declares both categories, since every
        // category on an intent must appear in the filter.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(linkUrl));

        // restrict the intent to this app
        if (checkHost) {
            intent.setPackage(context.getPackageName());
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open the url in the in-app web page, with the common params added to its query
     */
    public static void openUrl(Context context, String url) {
        // Empty title, signed on, sharing off.
        openWebPageWithTitle(context, url, "");

    }

    public static void openWebPageWithTitle(Context context, String url, String aTitle) {
        openWebPage(context, url, aTitle, true, false);
    }

    /**
     * open the url in the in-app web page; if signed, the common params are put in front of its query
     */
    public static void openWebPage(Context context, String url, String aTitle, boolean signed,
            boolean hasShare) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String pageUrl = url;

        if (signed && !TextUtils.isEmpty(pageUrl)) {
            Uri bikeUrl = Uri.parse(url);
            Uri.Builder newBikeUri = new Uri.Builder();

            String oldQuery = "";
            if (!TextUtils.isEmpty(bikeUrl.getQuery())) {
                // The encoded form keeps existing escapes as they are, and the leading & joins it
                // to the common params.
                oldQuery = "&" + bikeUrl.getEncodedQuery();
            }

            String oldFragment = "";
            if (!TextUtils.isEmpty(bikeUrl.getFragment())) {
                oldFragment = bikeUrl.getFragment();
            }

            newBikeUri.scheme(bikeUrl.getScheme());
            newBikeUri.encodedAuthority(bikeUrl.getAuthority());
            newBikeUri.encodedPath(bikeUrl.getPath());
            Map<String, String> token = CommonParams.getInstance().buildCommonParams();
            String query = QueryUtil.buildQuery(token);
            newBikeUri.encodedQuery(query + oldQuery);
            if (!TextUtils.isEmpty(oldFragment)) {
                newBikeUri.encodedFragment(bikeUrl.getFragment());
            }
            Uri uri = newBikeUri.build();
            pageUrl = uri.toString();
        }

        String formatUri;
        // The running package picks the h5 scheme; only the first two templates have a share slot,
        // and String.format ignores the extra argument, so other packages drop hasShare.
        if (context.getPackageName().equals("com.alnevio.fund")) {
            formatUri = "rp://app.example/h5?url=%s&title=%s&share=%s";
        } else if (context.getPackageName().equals("com.torrizo.app")) {
            formatUri = "gj://app.example/h5?url=%s&title=%s&share=%s";
        } else {
            formatUri = "rpb://app.example/h5?url=%s&title=%s";
        }

        // share gets 1 or 0; the page URL and title both pass through UrlUtil.encode before
        // filling their query values.
        String format = String.format(formatUri, UrlUtil.encode(pageUrl), UrlUtil.encode(aTitle),
                hasShare ? 1 : 0);
        // checkHost true, so this h5 link is delivered only inside this app.
        openIntent(context, format, true);
    }

    /*
     * 打开充值界面
     * 
     */
    public static void openRecharge(Context context, String amount, String from, String orderNo) {
        // %s inserts values unescaped and turns null into the text "null"; from fills activityId
        // and orderNo fills recordId, so ActionDispatcher's empty strings give
        // activityId=&recordId=.
        openIntent(context, String.format("rpb://app.example/recharge?amount=%s&activityId=%s&recordId=%s", amount, from, orderNo), false);
    }

    /*
     * 打开提现界面
     * 
     */
    public static void openWithdraw(Context context, String amount) {
        openIntent(context, String.format("rpb://app.example/withdraw?amount=%s", amount), false);
    }

    /*
     * 打开昨日收益界面
     * 
     */
    public static void openYesterdayEarn(Context context, String investType) {
        openIntent(context, String.format("rpb://app.example/yesterday_earn?earnType=%s", investType), false);
    }

    /*
     * 打开站内信详情
     * 
     */
    public static void openMessageItem(Context context, Object autoId) {
        // autoId is formatted through its toString; ActionDispatcher passes the raw param string.
        openIntent(context, String.format("rpb://app.example/message/item?autoId=%s", autoId), false);
    }

    /*
     * 打开交易流水
     * 
     */
    public static void openFundFlow(Context context, Object autoId) {
        openIntent(context, String.format("rpb://app.example/fund_flow?fundType=%s", autoId), false);
    }

    /**
     * 打开投资首页
     * 
     */
    public static void openInvestHome(Context context) {
        // format with no arguments returns the template as is.
        openIntent(context, String.format("rpb://app.example/invest/rpb"), false);
    }

    /**
     * 打开投资记录
     */
    public static void openInvestRecord(Context context, int type) {
        // The int prints in decimal, so type 2 gives ...invest/record?type=2.
        openIntent(context, String.format("rpb://app.example/invest/record?type=%s", type), false);
    }

    /**
     * 打开投资记录详情
     */
    public static void openInvestRecordItem(Context context, int type, Object autoId) {
        // Type 1 and id 88 give ...invest/record/item?type=1&auto_id=88.
        openIntent(context, String.format("rpb://app.example/invest/record/item?type=%s&auto_id=%s", type, autoId), false);
    }

    /*
     * 打开出借人列表
     * 
     */
    public static void openInvestors(Context context, Object autoId) {
        openIntent(context, String.format("rpb://app.example/invest/investors?autoId=%s", autoId), false);
    }

    /**
     * 打开合同
     * 
     * @param autoId 合同autoId
     */
    public static void openContract(Context context, Object autoId) {
        openIntent(context, String.format("rpb://app.example/invest/contract?autoId=%s", autoId), false);
    }

    /**
     * 打开定期投资项目
     * 
     */
    public static void openTimeDepositProject(Context context) {
        // Fixed link with no parameters; format returns the template unchanged.
        openIntent(context, String.format("rpb://app.example/time_deposit/project"), false);
    }
}
