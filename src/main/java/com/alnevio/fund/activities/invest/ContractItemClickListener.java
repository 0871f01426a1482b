/*
 * Opens the contract for the tapped row as a web page. It builds command B000081 (version 1.0.0)
 * as JSON from the session user, the row's contract id and the loan id taken from the activity's
 * intent. That JSON is added as the data query parameter of the rpbaggrement.htm URL.
 * CommH5Activity is then launched with that URL, the title, and back_key_finish set to 1.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.LoanDetailContractInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class ContractItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity activity;

    ContractItemClickListener(UserInfoActivity paramInvestContractActivity) {
        this.activity = paramInvestContractActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long arg3) {
        // The adapter must hold LoanDetailContractInfo items; if the item at this position is
        // null, the tap does nothing.
        LoanDetailContractInfo loanDetailContractInfo = (LoanDetailContractInfo) paramAdapterView.getItemAtPosition(paramInt);
        if (loanDetailContractInfo != null) {
            String str1 = "" + loanDetailContractInfo.getAutoId();
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            List<NameValuePair> localArrayList = new ArrayList<NameValuePair>();
            Map<String,String> localHashMap = new HashMap<String,String>();
            localHashMap.put("contractid", str1);
            // The loan id comes from the keyInvestLoanID intent extra; when the extra is missing
            // it defaults to 0 and is sent as "0".
            localHashMap.put("tenderId", String.valueOf(activity.getIntent().getLongExtra("keyInvestLoanID", 0L)));
            // The map carries only contractid and tenderId; the user id and token are passed as
            // separate arguments to the builder.
            String str2 = CmdJsonBuilder.buildRequest(userInfo.getUserId(), userInfo.getToken(), "B000081", "1.0.0", localHashMap);
            localArrayList.add(new BasicNameValuePair("data", str2));
            String str3 = HttpHelper.buildUrl(ApiUrls.rpdServiceUrl + "/rpbaggrement.htm?", localArrayList);
            // If the built URL is empty, no page is opened.
            if (!StringUtils.isEmpty(str3)) {
                Intent localIntent = new Intent();
                localIntent.setClass(activity, CommH5Activity.class);
                localIntent.putExtra("key_url", str3);
                localIntent.putExtra("title", "查看合同");
                localIntent.putExtra("back_key_finish", 1);
                activity.startActivity(localIntent);
            }
        }
    }
}
