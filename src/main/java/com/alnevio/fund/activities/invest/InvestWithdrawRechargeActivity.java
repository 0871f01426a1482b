/*
 * Shows the detail of one withdraw or recharge record as a list of steps. onCreate reads an id and
 * an operation type from the saved state or the launch intent, draws an empty screen with
 * refreshView, then starts WithdrawDetailTask with this activity. refreshView fills the header
 * from detailInfo and picks at most one of four panels by operation type and step count.
 * bindStepViews paints each step's icon and texts according to the step's mark.
 * onSaveInstanceState writes the same two keys that onCreate reads, so the id and type survive
 * recreation.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.invest.InvestWrDetailInfo;
import com.alnevio.fund.util.StringUtils;

import java.util.List;

/**
 * 取现或充值详情
 */
public class InvestWithdrawRechargeActivity extends UserInfoActivity {

    /**
     * Header views, filled from the detail record; the amount row is visible only while detailInfo
     * is set.
     */
    @Bind(R.id.TextView_WR_Type)
    TextView mTextViewWRType;
    @Bind(R.id.TextView_WR_Time)
    TextView mTextViewWRTime;
    @Bind(R.id.TextView_WR_Amount)
    TextView mTextViewWRAmount;
    @Bind(R.id.LinearLayout_WR_Amount)
    LinearLayout mLinearLayoutWRAmount;

    /**
     * Recharge success panel, shown only when a recharge record has at least three steps.
     */
    @Bind(R.id.ImageView_Recharege_Success)
    ImageView mImageViewRecharegeSuccess;
    @Bind(R.id.ImageView_Recharege_Calculate_Earnings)
    ImageView mImageViewRecharegeCalculateEarnings;
    @Bind(R.id.ImageView_Recharege_Account_Earnings)
    ImageView mImageViewRecharegeAccountEarnings;
    @Bind(R.id.TextView_Recharege_Success)
    TextView mTextViewRecharegeSuccess;
    @Bind(R.id.TextView_Recharege_Calculate_Earnings_Time)
    TextView mTextViewRecharegeCalculateEarningsTime;
    @Bind(R.id.TextView_Recharege_Calculate_Earnings_Status)
    TextView mTextViewRecharegeCalculateEarningsStatus;
    @Bind(R.id.TextView_Recharege_Recharege_Success_Time)
    TextView mTextViewRecharegeRecharegeSuccessTime;
    @Bind(R.id.TextView_Recharege_Recharege_Success_Status)
    TextView mTextViewRecharegeRecharegeSuccessStatus;
    @Bind(R.id.RelativeLayout_Invest_Rechagre_Success)
    RelativeLayout mRelativeLayoutInvestRechagreSuccess;

    /**
     * Recharge failure panel, shown when a recharge record has exactly one step.
     */
    @Bind(R.id.ImageView_Recharege_Fail)
    ImageView mImageViewRecharegeFail;
    @Bind(R.id.TextView_Recharege_Fail)
    TextView mTextViewRecharegeFail;
    @Bind(R.id.TextView_Recharege_Fail_Status)
    TextView mTextViewRecharegeFailStatus;
    @Bind(R.id.RelativeLayout_Invest_Rechagre_Fail)
    RelativeLayout mRelativeLayoutInvestRechagreFail;

    /**
     * Withdraw success panel, shown when a withdraw record has two or more steps.
     */
    @Bind(R.id.ImageView_Withdraw_Success)
    ImageView mImageViewWithdrawSuccess;
    @Bind(R.id.ImageView_Withdraw_Account_Earnings)
    ImageView mImageViewWithdrawAccountEarnings;
    @Bind(R.id.TextView_Withdraw_Calculate_Earnings)
    TextView mTextViewWithdrawCalculateEarnings;
    @Bind(R.id.TextView_Withdraw_Calculate_Earnings_Status)
    TextView mTextViewWithdrawCalculateEarningsStatus;
    @Bind(R.id.TextView_Withdraw_Account_Earnings)
    TextView mTextViewWithdrawAccountEarnings;
    @Bind(R.id.TextView_Withdraw_Account_Earnings_Status)
    TextView mTextViewWithdrawAccountEarningsStatus;
    @Bind(R.id.RelativeLayout_Invest_WithDraw_Success)
    RelativeLayout mRelativeLayoutInvestWithDrawSuccess;

    /**
     * Withdraw failure panel, shown when a withdraw record has exactly one step.
     */
    @Bind(R.id.ImageView_Withdraw_Fail)
    ImageView mImageViewWithdrawFail;
    @Bind(R.id.TextView_Withdraw_Fail)
    TextView mTextViewWithdrawFail;
    @Bind(R.id.TextView_Withdraw_Fail_Status)
    TextView mTextViewWithdrawFailStatus;
    @Bind(R.id.RelativeLayout_Invest_WithDraw_Fail)
    RelativeLayout mRelativeLayoutInvestWithDrawFail;

    /**
     * Each constant's type code equals its ordinal, 0 and 1. That match is what lets
     * onSaveInstanceState store getType() and onCreate turn the int back into a constant with
     * values()[n]. Adding or reordering constants must keep it.
     */
    public enum WithDrawOrRecharge {
        WithDraw(0, "取现"),

        Recharge(1, "充值");
        final int type;
        final String status;

        WithDrawOrRecharge(int type, String status) {
            this.type = type;
            this.status = status;
        }

        public final String getStatus() {
            return status;
        }

        public final int getType() {
            return type;
        }
    }

    /**
     * Stays null if onCreate finds no bundle. While it is null, refreshView shows neither kind of
     * panel and onSaveInstanceState stores 0.
     */
    WithDrawOrRecharge operationType;

    String autoId;

    /**
     * While this is null, refreshView hides the amount row and all four panels.
     */
    InvestWrDetailInfo detailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_withdraw_recharge);
        final Bundle extras = getIntent().getExtras();
        // Saved state takes precedence over the intent extras, so after recreation the values from
        // onSaveInstanceState are used and the launch extras are ignored. If both are null, the
        // fields keep their defaults.
        final  Bundle bundle = savedInstanceState == null ? extras : savedInstanceState;
        if (bundle != null) {
            autoId = bundle.getString("auto_id");
            // getInt returns 0 for a missing key, so a bundle with auto_id but no type gives
            // WithDraw. Any stored value other than 0 or 1 throws ArrayIndexOutOfBoundsException
            // here.
            operationType = WithDrawOrRecharge.values()[bundle.getInt("type")];
        }
        // Runs before any detail has loaded, so it only sets the title and hides the amount row
        // and every panel.
        refreshView();
        // The task is started on every creation, including after a restore.
        CallbackTask.execute(context, new WithdrawDetailTask(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("auto_id", autoId);
        // A null type is saved as 0, which onCreate restores as WithDraw.
        outState.putInt("type", operationType != null ? operationType.getType() : 0);
    }

    /**
     * First hides every optional section, so repeated calls start from the same state. It then
     * re-shows only what the current detailInfo and operationType call for. The bound view fields
     * must be filled before this runs.
     */
    final void refreshView() {
        super.setTitleText("详情");
        mRelativeLayoutInvestRechagreSuccess.setVisibility(View.GONE);
        mRelativeLayoutInvestRechagreFail.setVisibility(View.GONE);
        mRelativeLayoutInvestWithDrawSuccess.setVisibility(View.GONE);
        mRelativeLayoutInvestWithDrawFail.setVisibility(View.GONE);
        mLinearLayoutWRAmount.setVisibility(View.GONE);
        if (detailInfo != null) {
            mLinearLayoutWRAmount.setVisibility(View.VISIBLE);
            mTextViewWRType.setText(detailInfo.getTitle());
            mTextViewWRTime.setText(detailInfo.getCreate_time());
            mTextViewWRAmount.setText(detailInfo.getAmount());
            List<InvestWrDetailInfo.StepsEntity> steps = detailInfo.getSteps();
            // Worked cases for withdraw: steps [a, b, c] show the success panel from a and b and
            // ignore c; [a] shows the failure panel; an empty or null list shows the header but no
            // panel.
            if (operationType == WithDrawOrRecharge.WithDraw) { // 提现详情
                // The withdraw amount gets its own text color, different from the one the recharge
                // branch sets.
                mTextViewWRAmount.setTextColor(0xffd0021b);
                if (steps != null && steps.size() >= 2) {
                    mRelativeLayoutInvestWithDrawSuccess.setVisibility(View.VISIBLE);
                    bindStepViews(steps.get(0), mImageViewWithdrawSuccess,
                            new int[]{com.alnevio.fund.R.drawable.rp_icon_wr_fail,
                                    com.alnevio.fund.R.drawable.rp_icon_wr_success},
                            mTextViewWithdrawCalculateEarnings, mTextViewWithdrawCalculateEarningsStatus, true);
                    bindStepViews(steps.get(1), mImageViewWithdrawAccountEarnings,
                            new int[]{R.drawable.rp_icon_wr_account_earnings_no_success,
                                    R.drawable.rp_icon_wr_account_earnings_success},
                            mTextViewWithdrawAccountEarnings, mTextViewWithdrawAccountEarningsStatus, true);
                } else if (steps != null && steps.size() == 1) {
                    mRelativeLayoutInvestWithDrawFail.setVisibility(View.VISIBLE);
                    // Both drawables are the same, so the icon does not depend on the step's mark,
                    // and passing isSuc false forces both texts to the failure color.
                    bindStepViews(steps.get(0), mImageViewWithdrawFail,
                            new int[]{R.drawable.rp_icon_wr_fail, R.drawable.rp_icon_wr_fail},
                            mTextViewWithdrawFail, mTextViewWithdrawFailStatus, false);
                }
            } else if (operationType == WithDrawOrRecharge.Recharge) { // 充值详情
                mTextViewWRAmount.setTextColor(0xff7ed321);
                // A recharge needs three steps for the success panel. A record with exactly two
                // steps matches neither branch and leaves both recharge panels hidden.
                if (steps != null && steps.size() >= 3) {
                    mRelativeLayoutInvestRechagreSuccess.setVisibility(View.VISIBLE);
                    // The first recharge step passes null for the status view, so only its icon
                    // and title are set.
                    bindStepViews(steps.get(0), mImageViewRecharegeSuccess,
                            new int[]{R.drawable.rp_icon_wr_fail, R.drawable.rp_icon_wr_success},
                            mTextViewRecharegeSuccess, null, true);
                    bindStepViews(steps.get(1), mImageViewRecharegeCalculateEarnings,
                            new int[]{R.drawable.rp_icon_wr_calculate_earnings_no_success,
                                    R.drawable.rp_icon_wr_calculate_earnings_success},
                            mTextViewRecharegeCalculateEarningsTime, mTextViewRecharegeCalculateEarningsStatus, true);
                    bindStepViews(steps.get(2), mImageViewRecharegeAccountEarnings,
                            new int[]{R.drawable.rp_icon_wr_account_earnings_no_success, R.
                                    drawable.rp_icon_wr_account_earnings_success},
                            mTextViewRecharegeRecharegeSuccessTime, mTextViewRecharegeRecharegeSuccessStatus, true);
                } else if (steps != null && steps.size() == 1) {
                    mRelativeLayoutInvestRechagreFail.setVisibility(View.VISIBLE);
                    bindStepViews(steps.get(0), mImageViewRecharegeFail,
                            new int[]{R.drawable.rp_icon_wr_fail, R.drawable.rp_icon_wr_fail},
                            mTextViewRecharegeFail, mTextViewRecharegeFailStatus, false);
                }
            }
        }
    }

    /**
     * Picks resId[0] when the step's mark is 0 and resId[1] for any other mark, such as 1 or -1,
     * so resId needs at least two entries. Text colors follow the same mark test. A null step does
     * nothing, and each null view is skipped, which lets callers leave out the status line.
     */
    private static void bindStepViews(InvestWrDetailInfo.StepsEntity step, ImageView imageView,
                                      int resId[], TextView textView, TextView textViewStatus, boolean isSuc) {
        if (step != null) {
            if (imageView!=null){
                if (step.getMark() == 0) {
                imageView.setImageResource(resId[0]);
            } else {
                imageView.setImageResource(resId[1]);
            }
            }

            if (textView != null) {
                textView.setText(StringUtils.nullToEmpty(step.getTitle()));
                if (step.getMark() == 0) {
                    textView.setTextColor(0xff9b9b9b);
                } else {
                    textView.setTextColor(0xff84c839);
                }

                // This runs after the mark-based color, so with isSuc false the mark has no effect
                // on text color; both texts end in one shared failure color.
                if (!isSuc) {
                    textView.setTextColor(0xffe6705c);
                }
            }

            if (textViewStatus != null) {
                textViewStatus.setText(StringUtils.nullToEmpty(step.getTip()));
                if (step.getMark() == 0) {
                    textViewStatus.setTextColor(0xffababab);
                } else {
                    textViewStatus.setTextColor(0xff999999);
                }

                if (!isSuc) {
                    textViewStatus.setTextColor(0xffe6705c);
                }
            }

        }
    }
}
