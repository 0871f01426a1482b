/*
 * Maps numeric action ids to Links calls. Id 1 opens param as a web page without common params, 2
 * opens it with them, and the rest open app screens through their deep links, passing param where
 * the screen takes one. Unknown ids, including 0 from an unparsable string, do nothing.
 */
package com.alnevio.route.action.handler;

import android.content.Context;

import com.alnevio.route.action.link.Links;

public final class ActionDispatcher extends ActionBase {

    public ActionDispatcher(Context context, String callToValue) {
        super(context, callToValue);
    }

    @Override
    public void dispatch(int actionId, String param) {
        switch (actionId) {

        // 打开一个网页
        case 1:
            // signed is false: the URL is used as given, with an empty title and sharing off.
            Links.openWebPage(context, param, "", false, false);
            break;
        case 2:
            // openUrl goes through openWebPage with signed true, so the common params are put in
            // front of the query.
            Links.openUrl(context, param);
            break;

        // 站内信
        case 4:
            Links.openMessageItem(context, this.param);
            break;

        // 打开交易流水
        case 6:
            Links.openFundFlow(context, this.param);
            break;
        case 7:
            Links.openYesterdayEarn(context, this.param);
            break;
        case 8:
            Links.openInvestHome(context);
            break;
        case 9:
            // Only the amount comes from param; activityId and recordId go out empty.
            Links.openRecharge(context, this.param, "", "");
            break;
        case 10:
            // The int argument picks the record type: 10 and 11 use 1, while 13 and 14 use 2 with
            // the same screens.
            Links.openInvestRecord(context, 1);
            break;
        case 11:
            Links.openInvestRecordItem(context, 1, this.param);
            break;
        case 12:
            Links.openWithdraw(context, this.param);
            break;
        case 13:
            Links.openInvestRecord(context, 2);
            break;
        case 14:
            Links.openInvestRecordItem(context, 2, this.param);
            break;

        // 打开合同
        case 50:
            Links.openContract(context, this.param);
            break;
        case 51:
            Links.openInvestors(context, this.param);
            break;
        case 52:
            Links.openTimeDepositProject(context);
            break;

        default:
            break;
        }
    }
}
