/*
 * Opens a tapped item from the fragment's privileges adapter in the common web activity, after
 * recording a tracking event named after the item's key. The address gets a tag and the user's
 * real name added before launch.
 */
package com.alnevio.fund.activities.loan;

import android.content.Intent;

import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class LoanPrivilegeClickListener implements LinearListView.OnItemClickListener {
	final LoanFragment fragment;

    LoanPrivilegeClickListener(LoanFragment frag) {
        fragment = frag;
    }

	@Override
	public void onItemClick(int index) {
		LifePrivilegesInfo item = (LifePrivilegesInfo) fragment.privilegesAdapter.getItem(index);
		if (item != null) {
			// The event name is RP045_ followed by the key. For example, the key fastLoan gives
			// RP045_fastLoan.
			fragment.trackEvent("RP045_" + item.getKey());

			String url = item.getTargetUrl();
			// Only the fastLoan item falls back to a fixed address when its target is empty. Other
			// items keep their target exactly as given, even when it is empty.
			if ("fastLoan".equals(item.getKey()) && StringUtils.isEmpty(item.getTargetUrl())) {
				url = "https://www.loan.example/fast/index.html";
			}
			// HttpHelper.buildUrl adds these two name-value pairs to the chosen address.
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("tag", "rp_qtdk"));
			parameters.add(new BasicNameValuePair("v", UserSession.getInstance().getRealName()));
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), CommH5Activity.class);
			intent.putExtra("key_url", HttpHelper.buildUrl(url, parameters));
			intent.putExtra("back_key_finish", 0);
			fragment.startActivity(intent);
		}

	}
}
