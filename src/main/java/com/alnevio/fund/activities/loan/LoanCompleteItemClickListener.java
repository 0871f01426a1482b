package com.alnevio.fund.activities.loan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.h5.ImportEbankActivity;
import com.alnevio.fund.activities.h5.YunyingshangAuthActivity;
import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.loan.LoanPreInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.yitulivenessdetect.LivenessLauncher;
import com.torrizo.banka.rp.model.BankaPrefs;

/**
 * Starts the task for a tapped privilege item by its key.
 */
final class LoanCompleteItemClickListener implements AdapterView.OnItemClickListener {

    final LoanCompleteInfoActivity activity;

    LoanCompleteItemClickListener(LoanCompleteInfoActivity loanCompleteInfoActivity) {
        this.activity = loanCompleteInfoActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LoanPreInfo.LoanPreItemInfo.PrivilegeInfoListEntity privilegeInfoListEntity = (LoanPreInfo.LoanPreItemInfo.PrivilegeInfoListEntity)this.activity.privilegeAdapter
                                                                    .getItem(position);
        // Only items of type 1 whose state is not 0 respond to taps.
        if(privilegeInfoListEntity != null && privilegeInfoListEntity.getItemType() == 1) {
            if(privilegeInfoListEntity.getState() != 0) {
                // This runs before every key-specific action, including keys that match no branch.
                this.activity.needsRefresh = true;
                if("addressList".equals(privilegeInfoListEntity.getKey())) {
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    if(userInfo != null) {
                        String userId = userInfo.getUserId();
                        String token = userInfo.getToken();
                        ContactUploader contactUploader = new ContactUploader(this.activity);
                        // The listener ignores completion, so the upload result does not change
                        // this screen.
                        contactUploader.setListener(new EmptyUploadCallback(this));
                        String[] data = new String[]{userId, token};
                        contactUploader.upload();
                    }
                } else if("operatorAuth".equals(privilegeInfoListEntity.getKey())) {
                    // The user info is not null-checked here, unlike the contacts and bank card
                    // branches.
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    String s = UserApi.userInfoToJson(userInfo);
                    // The user info, id and token are stored for the operator auth screen before
                    // it starts.
                    BankaPrefs.saveBankaValue(activity.context, "CurrentUserInfo", s);
                    BankaPrefs.saveBankaValue(activity.context, "UserId", userInfo.getUserId());
                    BankaPrefs.saveBankaValue(activity.context, "Token", userInfo.getToken());
                    Intent i = new Intent();
                    i.setClass(activity.context, YunyingshangAuthActivity.class);
                    i.putExtra("back_key_finish", 2);
                    i.putExtra("url_yunyingshang_auth", privilegeInfoListEntity.getTargetUrl());
                    this.activity.startActivity(i);
                } else if ("faceAuth".equals(privilegeInfoListEntity.getKey())) {
                    // Face detection starts only once person info is loaded.
                    if (this.activity.personInfo != null) {
                        this.activity.faceDetectHelper = new LivenessLauncher(this.activity);
                        this.activity.faceDetectHelper.startLivenessActivity();
                    }
                } else if ("businessAuth".equals(privilegeInfoListEntity.getKey())) {
                    this.activity.bankCardHelper.bindTaobao();
                } else if ("bindBankCard".equals(privilegeInfoListEntity.getKey())) {
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo != null) {
                        BankaPrefs.saveBankaValue(activity.context, "CurrentUserInfo", UserApi.userInfoToJson(userInfo));
                        Intent i = new Intent();
                        i.setClass(activity.context, ImportEbankActivity.class);
                        i.putExtra("url_import_ebank", privilegeInfoListEntity.getTargetUrl());
                        // Request code 100 identifies the bank import result in onActivityResult.
                        activity.startActivityForResult(i, 100);
                    }
                }
            }
        }
    }
}
