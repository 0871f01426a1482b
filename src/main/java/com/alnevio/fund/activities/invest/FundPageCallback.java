/*
 * Fills the fund list screen from one page of results. The response data becomes the activity's
 * fund info, which sets the header texts, optionally loads a level image and supplies the page's
 * rows to the adapter. Balance plus income is also compared with the value cached for the invest
 * home page, and event 14 is dispatched when they differ. Paging state lives on the activity: the
 * page counter advances and pull-up loading stays on while fewer rows are shown than the use
 * case's total. On completion the dialog closes, the refresh indicator stops and the adapter is
 * notified.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.FundDetailInfo;
import com.alnevio.fund.data.model.invest.InvestRpbFundInfo;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

final class FundPageCallback extends SimpleCallback {

    final InvestRpbActivity activity;
    private final Dialog dialog;

    FundPageCallback(InvestRpbActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        CmdResponse cmdResponse = (CmdResponse)response;
        activity.rpbFundInfo = (InvestRpbFundInfo)cmdResponse.getData();
        List<FundDetailInfo> list = null;
        if (activity.rpbFundInfo != null) {
            // Each label is a fixed prefix plus the raw value; only the two money values go
            // through grouping.
            final String rpText = "总RP值" + activity.rpbFundInfo.getRp();
            final String maxUnitText = "每轮投资金额" + activity.rpbFundInfo.getRpUnit();
            final String fundRpbText = "￥" + NumberFormatUtil
                    .formatWithGrouping(activity.rpbFundInfo.getFundRpb());
            final String accureBoundText = "未结收益￥" +
                    NumberFormatUtil.formatWithGrouping(activity.rpbFundInfo.getRate()) + "元";

            activity.rpbText.setText(rpText);
            activity.maxUnitText.setText(maxUnitText);
            activity.fundRpbButton.setText(fundRpbText);
            activity.rateText.setText(accureBoundText);

            UserDataCache userDataCache = new UserDataCache(activity);
            InvestHomePageInfo investHomePageInfo = userDataCache.getInvestHomePageInfo();
            if (investHomePageInfo != null && investHomePageInfo.getPageTwoInfo() != null) {
                InvestHomePageInfo.PageTwoInfo pageTwoInfo = investHomePageInfo.getPageTwoInfo();
                try {
                    // The cached value is a string. Text that cannot be parsed is caught and
                    // printed, and no event is dispatched. Example: a balance of 100 and income of
                    // 5 against a cached 105 dispatch nothing, but against 100 they dispatch event
                    // 14.
                    double SupportedAccountPrice = Double.parseDouble(pageTwoInfo.getFundrpb());
                    if (activity.rpbFundInfo.getFundRpb() + activity.rpbFundInfo.getRate() != SupportedAccountPrice) {
                        UserSession.getInstance().getEventDispatcher()
                                .dispatchEvent(14, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // With no level image URL, the image view is left untouched.
            if (!StringUtils.isEmpty(activity.rpbFundInfo.getRpUrl())) {
                com.novoda.imageloader.core.ImageManager imageLoader = com.novoda.imageloader.core.ImageManager
                        .getInstance(activity.getApplicationContext());
                com.novoda.imageloader.core.model.ImageTagFactory displayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
                        activity.getApplicationContext(),
                        R.drawable.rp_transparent_drawable);
                String url = activity.rpbFundInfo.getRpUrl();
                // The loader takes its URL from the tag on the view, so the tag, built with the
                // transparent drawable as its default image, is set before load is called.
                activity.levelImage.setTag(displayOptions.build(url, activity
                        .getApplicationContext()));
                imageLoader.getLoader().load(activity.levelImage);
            }

            list = activity.rpbFundInfo.getList();
        }
        // A null fund info passes a null list here.
        activity.adapter.appendData(list);
        // Example: 20 rows shown of 45 advances the page and keeps pull-from-end loading; at 45 of
        // 45 only manual refresh remains.
        if (activity.adapter.getCount() < activity.useCase.getTotalRecords()) {
            activity.page++;
            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            activity.listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
    }

    @Override
    public final void onError(int code, String message) {
        UiHelper.showToast(activity, false, message);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(dialog);
        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
    }
}
