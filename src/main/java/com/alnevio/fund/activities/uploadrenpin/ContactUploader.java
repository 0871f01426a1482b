package com.alnevio.fund.activities.uploadrenpin;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.api.usecase.contanct.UploadContactNewUseCase;
import com.alnevio.fund.util.UiHelper;

public final class ContactUploader {
    BaseActivity activity;
    Dialog progressDialog;
    private boolean showDialog = true;
    UploadListener listener;

    public interface UploadListener {
        void onUploadFinished();
    }

    public ContactUploader(BaseActivity activity2) {
        activity = activity2;
    }

    public final void disableDialog() {
        showDialog = false;
    }

    public final void setListener(UploadListener listener2) {
        listener = listener2;
    }

    public final void upload() {
        if (showDialog) {
            progressDialog = UiHelper.showProgressDialog(activity, true, 0, R.string.renpin_uploading_contact);
        }
        UploadContactNewUseCase uploadUseCase = new UploadContactNewUseCase(activity);
        activity.executeUseCase(uploadUseCase, new ContactUploadSubscriber(this, uploadUseCase));
    }
}
