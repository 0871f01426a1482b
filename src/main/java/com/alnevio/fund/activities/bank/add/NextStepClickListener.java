package com.alnevio.fund.activities.bank.add;

import android.app.Activity;
import android.view.View;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.data.model.card.CardChannelInfo;
import com.alnevio.fund.data.model.sina.SinaBindInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * "下一步" of the channel add-card screens: checks the form and sends the bind; when the server asks
 * for an SMS code (next step 2) the code dialog opens, otherwise the card is bound and the screen
 * closes with RESULT_OK.
 */
final class NextStepClickListener implements View.OnClickListener {

    private AddBankCardSinaActivity sinaActivity;
    private AddBankCardUnionPayActivity unionPayActivity;

    NextStepClickListener(AddBankCardSinaActivity activity) {
        this.sinaActivity = activity;
    }

    NextStepClickListener(AddBankCardUnionPayActivity activity) {
        this.unionPayActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (sinaActivity != null) {
            final AddBankCardSinaActivity sina = sinaActivity;
            final String[] conditions = {sina.holderNameView.getText().toString(),
                    sina.cardNumberEdit.getText().toString(), sina.phoneEdit.getText().toString(),
                    StringUtils.nullToEmpty(sina.province), StringUtils.nullToEmpty(sina.city)};
            if (check(sina, conditions, true)) {
                new ChannelBindTask(sina, conditions, SinaBindInfo.class) {
                    @Override
                    void onBound(CardBindResponse bind) {
                        sina.bindInfo = (SinaBindInfo) bind;
                        next(sina, bind, conditions);
                    }
                }.execute();
            }
        } else {
            final AddBankCardUnionPayActivity unionPay = unionPayActivity;
            BankCardInfo card = AppServices.getInstance().getBankCardInfo();
            final String[] conditions = {unionPay.nameEdit.getText().toString(),
                    unionPay.cardNumberEdit.getText().toString(), card != null ? StringUtils.nullToEmpty(card.getPhone()) : "",
                    "", ""};
            if (check(unionPay, conditions, false)) {
                new ChannelBindTask(unionPay, conditions, CardChannelInfo.class) {
                    @Override
                    void onBound(CardBindResponse bind) {
                        unionPay.cardInfo = (CardChannelInfo) bind;
                        next(unionPay, bind, conditions);
                    }
                }.execute();
            }
        }
    }

    private static boolean check(Activity activity, String[] conditions, boolean needArea) {
        if (StringUtils.isEmpty(conditions[0])) {
            UiHelper.showToast(activity, false, "请输入持卡人姓名");
        } else if (StringUtils.isEmpty(conditions[1])) {
            UiHelper.showToast(activity, false, "请输入银行卡号");
        } else if (StringUtils.isEmpty(conditions[2])) {
            UiHelper.showToast(activity, false, "请输入手机号");
        } else if (needArea && StringUtils.isEmpty(conditions[4])) {
            UiHelper.showToast(activity, false, "请选择开户地区");
        } else {
            return true;
        }
        return false;
    }

    static void next(Activity activity, CardBindResponse bind, String[] conditions) {
        if (bind.getNextStep() == 2) {
            if (activity instanceof AddBankCardSinaActivity) {
                ((AddBankCardSinaActivity) activity).showSmsCodeDialog(conditions);
            } else {
                ((AddBankCardUnionPayActivity) activity).showSmsCodeDialog(conditions);
            }
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
