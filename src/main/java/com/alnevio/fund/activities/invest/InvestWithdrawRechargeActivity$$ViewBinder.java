/*
 * Copies view references from an inflated layout into the fields of an
 * InvestWithdrawRechargeActivity, and later clears them. bind looks up each view by its resource
 * id through the ButterKnife Finder, casts it to the field's declared widget type and assigns it.
 * unbind sets every one of those same fields back to null. The binder keeps no state of its own;
 * all state lives in the target. So bind must run after the layout holding these ids is set and
 * before the target reads any field, and unbind must come after the last such read.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binder for the target activity type and its subclasses. ButterKnife reaches it through the
 * ViewBinder interface, and because it has no fields, one instance can serve any number of
 * targets.
 */
public class InvestWithdrawRechargeActivity$$ViewBinder<T extends com.alnevio.fund.activities.invest.InvestWithdrawRechargeActivity>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * Takes no arguments because everything it needs arrives as parameters of bind and unbind.
     */
    public InvestWithdrawRechargeActivity$$ViewBinder()
    {
    }

    /**
     * Every lookup uses findRequiredView, so if the layout lacks any of these 28 ids, ButterKnife
     * throws at that line and stops. Fields assigned earlier in the method stay set and the rest
     * stay unset. castView then checks the widget class, so an id that names, say, a TextView
     * where an ImageView is expected also throws here rather than later. The quoted field names
     * are used only in those error messages. obj is the source in which the finder searches for
     * the ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object obj)
    {
        // The first four bindings cover the header: the type, time and amount texts plus the
        // amount row container, which refreshView keeps hidden until a detail record exists.
        target.mTextViewWRType = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_WR_Type, "field 'mTextViewWRType'"), com.alnevio.fund.R.id.TextView_WR_Type, "field 'mTextViewWRType'");
        target.mTextViewWRTime = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_WR_Time, "field 'mTextViewWRTime'"), com.alnevio.fund.R.id.TextView_WR_Time, "field 'mTextViewWRTime'");
        target.mTextViewWRAmount = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_WR_Amount, "field 'mTextViewWRAmount'"), com.alnevio.fund.R.id.TextView_WR_Amount, "field 'mTextViewWRAmount'");
        target.mLinearLayoutWRAmount = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.LinearLayout_WR_Amount, "field 'mLinearLayoutWRAmount'"), com.alnevio.fund.R.id.LinearLayout_WR_Amount, "field 'mLinearLayoutWRAmount'");
        // The next nine bindings form the recharge success panel: three icons, five texts and the
        // enclosing RelativeLayout, which is shown or hidden as one unit.
        target.mImageViewRecharegeSuccess = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.ImageView_Recharege_Success, "field 'mImageViewRecharegeSuccess'"), com.alnevio.fund.R.id.ImageView_Recharege_Success, "field 'mImageViewRecharegeSuccess'");
        target.mImageViewRecharegeCalculateEarnings = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.ImageView_Recharege_Calculate_Earnings, "field 'mImageViewRecharegeCalculateEarnings'"), com.alnevio.fund.R.id.ImageView_Recharege_Calculate_Earnings, "field 'mImageViewRecharegeCalculateEarnings'");
        target.mImageViewRecharegeAccountEarnings = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.ImageView_Recharege_Account_Earnings, "field 'mImageViewRecharegeAccountEarnings'"), com.alnevio.fund.R.id.ImageView_Recharege_Account_Earnings, "field 'mImageViewRecharegeAccountEarnings'");
        target.mTextViewRecharegeSuccess = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Recharege_Success, "field 'mTextViewRecharegeSuccess'"), com.alnevio.fund.R.id.TextView_Recharege_Success, "field 'mTextViewRecharegeSuccess'");
        target.mTextViewRecharegeCalculateEarningsTime = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Recharege_Calculate_Earnings_Time, "field 'mTextViewRecharegeCalculateEarningsTime'"), com.alnevio.fund.R.id.TextView_Recharege_Calculate_Earnings_Time, "field 'mTextViewRecharegeCalculateEarningsTime'");
        target.mTextViewRecharegeCalculateEarningsStatus = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Recharege_Calculate_Earnings_Status, "field 'mTextViewRecharegeCalculateEarningsStatus'"), com.alnevio.fund.R.id.TextView_Recharege_Calculate_Earnings_Status, "field 'mTextViewRecharegeCalculateEarningsStatus'");
        target.mTextViewRecharegeRecharegeSuccessTime = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Recharege_Recharege_Success_Time, "field 'mTextViewRecharegeRecharegeSuccessTime'"), com.alnevio.fund.R.id.TextView_Recharege_Recharege_Success_Time, "field 'mTextViewRecharegeRecharegeSuccessTime'");
        target.mTextViewRecharegeRecharegeSuccessStatus = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Recharege_Recharege_Success_Status, "field 'mTextViewRecharegeRecharegeSuccessStatus'"), com.alnevio.fund.R.id.TextView_Recharege_Recharege_Success_Status, "field 'mTextViewRecharegeRecharegeSuccessStatus'");
        target.mRelativeLayoutInvestRechagreSuccess = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.RelativeLayout_Invest_Rechagre_Success, "field 'mRelativeLayoutInvestRechagreSuccess'"), com.alnevio.fund.R.id.RelativeLayout_Invest_Rechagre_Success, "field 'mRelativeLayoutInvestRechagreSuccess'");
        // Four bindings for the recharge failure panel: one icon, two texts and its container.
        target.mImageViewRecharegeFail = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.ImageView_Recharege_Fail, "field 'mImageViewRecharegeFail'"), com.alnevio.fund.R.id.ImageView_Recharege_Fail, "field 'mImageViewRecharegeFail'");
        target.mTextViewRecharegeFail = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Recharege_Fail, "field 'mTextViewRecharegeFail'"), com.alnevio.fund.R.id.TextView_Recharege_Fail, "field 'mTextViewRecharegeFail'");
        target.mTextViewRecharegeFailStatus = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Recharege_Fail_Status, "field 'mTextViewRecharegeFailStatus'"), com.alnevio.fund.R.id.TextView_Recharege_Fail_Status, "field 'mTextViewRecharegeFailStatus'");
        target.mRelativeLayoutInvestRechagreFail = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.RelativeLayout_Invest_Rechagre_Fail, "field 'mRelativeLayoutInvestRechagreFail'"), com.alnevio.fund.R.id.RelativeLayout_Invest_Rechagre_Fail, "field 'mRelativeLayoutInvestRechagreFail'");
        // Seven bindings for the withdraw success panel: two icons, four texts and its container.
        target.mImageViewWithdrawSuccess = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.ImageView_Withdraw_Success, "field 'mImageViewWithdrawSuccess'"), com.alnevio.fund.R.id.ImageView_Withdraw_Success, "field 'mImageViewWithdrawSuccess'");
        target.mImageViewWithdrawAccountEarnings = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.ImageView_Withdraw_Account_Earnings, "field 'mImageViewWithdrawAccountEarnings'"), com.alnevio.fund.R.id.ImageView_Withdraw_Account_Earnings, "field 'mImageViewWithdrawAccountEarnings'");
        target.mTextViewWithdrawCalculateEarnings = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Withdraw_Calculate_Earnings, "field 'mTextViewWithdrawCalculateEarnings'"), com.alnevio.fund.R.id.TextView_Withdraw_Calculate_Earnings, "field 'mTextViewWithdrawCalculateEarnings'");
        target.mTextViewWithdrawCalculateEarningsStatus = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Withdraw_Calculate_Earnings_Status, "field 'mTextViewWithdrawCalculateEarningsStatus'"), com.alnevio.fund.R.id.TextView_Withdraw_Calculate_Earnings_Status, "field 'mTextViewWithdrawCalculateEarningsStatus'");
        target.mTextViewWithdrawAccountEarnings = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Withdraw_Account_Earnings, "field 'mTextViewWithdrawAccountEarnings'"), com.alnevio.fund.R.id.TextView_Withdraw_Account_Earnings, "field 'mTextViewWithdrawAccountEarnings'");
        target.mTextViewWithdrawAccountEarningsStatus = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Withdraw_Account_Earnings_Status, "field 'mTextViewWithdrawAccountEarningsStatus'"), com.alnevio.fund.R.id.TextView_Withdraw_Account_Earnings_Status, "field 'mTextViewWithdrawAccountEarningsStatus'");
        target.mRelativeLayoutInvestWithDrawSuccess = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.RelativeLayout_Invest_WithDraw_Success, "field 'mRelativeLayoutInvestWithDrawSuccess'"), com.alnevio.fund.R.id.RelativeLayout_Invest_WithDraw_Success, "field 'mRelativeLayoutInvestWithDrawSuccess'");
        // The last four bindings cover the withdraw failure panel and mirror the recharge failure
        // group.
        target.mImageViewWithdrawFail = (ImageView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.ImageView_Withdraw_Fail, "field 'mImageViewWithdrawFail'"), com.alnevio.fund.R.id.ImageView_Withdraw_Fail, "field 'mImageViewWithdrawFail'");
        target.mTextViewWithdrawFail = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Withdraw_Fail, "field 'mTextViewWithdrawFail'"), com.alnevio.fund.R.id.TextView_Withdraw_Fail, "field 'mTextViewWithdrawFail'");
        target.mTextViewWithdrawFailStatus = (TextView)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.TextView_Withdraw_Fail_Status, "field 'mTextViewWithdrawFailStatus'"), com.alnevio.fund.R.id.TextView_Withdraw_Fail_Status, "field 'mTextViewWithdrawFailStatus'");
        target.mRelativeLayoutInvestWithDrawFail = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, com.alnevio.fund.R.id.RelativeLayout_Invest_WithDraw_Fail, "field 'mRelativeLayoutInvestWithDrawFail'"), com.alnevio.fund.R.id.RelativeLayout_Invest_WithDraw_Fail, "field 'mRelativeLayoutInvestWithDrawFail'");
    }

    /**
     * Drops the target's references to every view set in bind, in the same order, so a target that
     * outlives its views no longer holds them. Afterwards any code that reads these fields, such
     * as refreshView, gets null and fails with NullPointerException. It does not check whether
     * bind ran first.
     */
    @Override
    public void unbind(T t)
    {
        // Each field assigned in bind has exactly one matching line here. A binding added to bind
        // without a matching null-out leaves that view referenced after unbind.
        t.mTextViewWRType = null;
        t.mTextViewWRTime = null;
        t.mTextViewWRAmount = null;
        t.mLinearLayoutWRAmount = null;
        t.mImageViewRecharegeSuccess = null;
        t.mImageViewRecharegeCalculateEarnings = null;
        t.mImageViewRecharegeAccountEarnings = null;
        t.mTextViewRecharegeSuccess = null;
        t.mTextViewRecharegeCalculateEarningsTime = null;
        t.mTextViewRecharegeCalculateEarningsStatus = null;
        t.mTextViewRecharegeRecharegeSuccessTime = null;
        t.mTextViewRecharegeRecharegeSuccessStatus = null;
        t.mRelativeLayoutInvestRechagreSuccess = null;
        t.mImageViewRecharegeFail = null;
        t.mTextViewRecharegeFail = null;
        t.mTextViewRecharegeFailStatus = null;
        t.mRelativeLayoutInvestRechagreFail = null;
        t.mImageViewWithdrawSuccess = null;
        t.mImageViewWithdrawAccountEarnings = null;
        t.mTextViewWithdrawCalculateEarnings = null;
        t.mTextViewWithdrawCalculateEarningsStatus = null;
        t.mTextViewWithdrawAccountEarnings = null;
        t.mTextViewWithdrawAccountEarningsStatus = null;
        t.mRelativeLayoutInvestWithDrawSuccess = null;
        t.mImageViewWithdrawFail = null;
        t.mTextViewWithdrawFail = null;
        t.mTextViewWithdrawFailStatus = null;
        t.mRelativeLayoutInvestWithDrawFail = null;
    }
}
