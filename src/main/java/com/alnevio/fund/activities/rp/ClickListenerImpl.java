package com.alnevio.fund.activities.rp;

import android.content.Intent;
import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.activities.uploadrenpin.UploadContactsActivity;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.share.ShareDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Clicks of the profile header and the empty view:
 * <ul>
 * <li>add friends: the contacts import screen (request 10001, after which contacts reload);</li>
 * <li>filter: switches the order of the contacts / Weibo tab between its two modes and reloads it;</li>
 * <li>avatar, header image, tags: the user's own tag page;</li>
 * <li>invite: the share dialog with the download page;</li>
 * <li>empty view button: uploads the contacts (tab 0) or authorises Weibo (tab 1).</li>
 * </ul>
 */
final class ClickListenerImpl implements View.OnClickListener {

    final RenpinFragment fragment;

    ClickListenerImpl(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.frd_add) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), UploadContactsActivity.class), 10001);
        } else if (id == R.id.tagFilter) {
            if (fragment.currentTab == 0) {
                fragment.contactsMode = fragment.contactsMode == 2 ? 1 : 2;
            } else if (fragment.currentTab == 1) {
                fragment.microblogMode = fragment.microblogMode == 2 ? 1 : 2;
            }
            fragment.switchTab(fragment.currentTab);
        } else if (id == R.id.avatar || id == R.id.header_image || id == R.id.tapLayout || id == R.id.tags_layout) {
            Intent intent = new Intent(fragment.getActivity(), CommH5Activity.class);
            intent.putExtra("key_url", "https://www.tagpage.example/rp/tag/index.htm?user_id="
                    + AppServices.getInstance().getAccountInfo().getUserId());
            intent.putExtra("title", "我的人品标签");
            intent.putExtra("back_key_finish", 2);
            fragment.startActivity(intent);
        } else if (id == R.id.invite_link) {
            ShareDialog dialog = new ShareDialog(fragment.getActivity());
            dialog.setShareTitle("来和我一起攒人品吧");
            dialog.setShareDescription("下载人品宝，看看小伙伴眼里的你");
            dialog.setShareUrl("https://www.fundapp.example/app/h5/wechat/download/index.htm");
            dialog.show();
        } else if (id == R.id.empty_upload) {
            if (fragment.currentTab == 0) {
                ContactUploader uploader = new ContactUploader((BaseActivity) fragment.getActivity());
                uploader.setListener(fragment.uploadListener);
                uploader.upload();
            } else if (fragment.currentTab == 1) {
                RenpinFragment.authorizeWeibo(fragment);
            }
        }
    }
}
