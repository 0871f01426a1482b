/*
 * Fills the intro page's title, subtitle and description views from the pagetwo section of an
 * InvestHomeEntity response. If that section is null nothing changes, and super.onData is not
 * called.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

/**
 * 投资介绍页数据请求回调
 *
 */
final class IntroPageTwoCallback extends CmdSubscriber {
    final InvestIntroActivity activity;

    IntroPageTwoCallback(InvestIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        InvestHomeEntity response = (InvestHomeEntity)data;
        InvestHomeEntity.PageTwoEntity pagetwoBean = response.getPagetwo();
        if (pagetwoBean != null) {
            // The title shows getFeepot with a percent sign appended; getFeerpbtext fills both the
            // subtitle and the single %s of the description template.
            activity.titleView.setText(pagetwoBean.getFeepot() + "%");
            activity.subtitleView.setText(pagetwoBean.getFeerpbtext());
            activity.actionView.setText(String.format("星桥钱包推出的金融理财产品。当存钱罐资金竞购成功后，用户当天即享" +
                    "年化%s左右的理财收益。账户资金由新浪支付托管中信银行监管。投资资金小额分散，多方位保障用户资金安全。", pagetwoBean.getFeerpbtext()));
        }
    }


}
