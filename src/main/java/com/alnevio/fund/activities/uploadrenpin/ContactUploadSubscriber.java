package com.alnevio.fund.activities.uploadrenpin;

import android.content.Intent;

import com.alnevio.fund.api.usecase.contanct.UploadContactNewUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.contacts.ContactsInfo;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

final class ContactUploadSubscriber extends ToastCallback {
    final UploadContactNewUseCase useCase;
    final ContactUploader owner;

    ContactUploadSubscriber(ContactUploader uploader, UploadContactNewUseCase uploadUseCase) {
        owner = uploader;
        useCase = uploadUseCase;
    }

    @Override
    public final void onNext(Object obj) {
        UserSession.getInstance().getEventDispatcher().dispatchEvent(10, null, null);
        UserInfo info = UserSession.getInstance().getUserInfo();
        CommonPrefs.setFlag(owner.activity, info.getUserId());
        List<ContactsInfo> contactList = useCase.getContactList();
        if (contactList != null && !contactList.isEmpty()) {
            ArrayList arrayList = new ArrayList<>();
            for (ContactsInfo contact : contactList) {
                if (!StringUtils.isEmpty(contact.getPhotoUrl())) {
                    arrayList.add(contact);
                }
            }
            Intent intent = new Intent();
            intent.setClass(owner.activity, UploadContactAvatarService.class);
            intent.putExtra("user_id", info.getUserId());
            intent.putExtra("token", info.getToken());
            intent.putParcelableArrayListExtra("contact_list", arrayList);
            owner.activity.startService(intent);
        }
        if (owner.listener != null) {
            owner.listener.onUploadFinished();
        }
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(owner.progressDialog);
    }
}
