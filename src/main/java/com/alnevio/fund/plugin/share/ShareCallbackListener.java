/*
 * Turns the Tencent SDK's share outcome into feedback for the user: each of the three callbacks
 * shows a toast. ShareHandlerBase creates one for each QQ, Qzone or dialog share.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 分享完成后的回调
 */
public final class ShareCallbackListener implements IUiListener {
    private Context context;

    public ShareCallbackListener(Context context){
        this.context = context;
    }

    @Override
    public final void onError(UiError uiError) {
        // The SDK's error message is formatted into the rp_share_error string.
        UiHelper.showToast(context, true, context.getString(R.string.rp_share_error, uiError.errorMessage));
    }

    @Override
    public final void onCancel() {
        UiHelper.showToast(context, true, R.string.rp_share_cancel);
    }

    @Override
    public final void onComplete(Object response) {
        UiHelper.showToast(context, true, R.string.rp_share_success);
        // Only a completed share raises this event; errors and cancels just show their toast.
        UserSession.getInstance().getEventDispatcher().dispatchEvent(21, null, null);
    }
}
