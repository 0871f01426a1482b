/*
 * Checks that a name and an identity number are both present. It then sends an identity-existence
 * query, and IdentityExistHandler passes the result to the registered callback.
 */
package com.u51.android.rpb.identity;

import android.app.Activity;
import android.text.TextUtils;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.account.IdentityExistQuery;
import com.alnevio.rpapi.model.cmd.bean.requst.identity.IdentityExistRequest;
import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityExistEntity;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.u51.android.rpb.R2;

public final class IdentityExistChecker extends ActivityRequestDelegate {
    IdentityExistCallback callback;

    public IdentityExistChecker(Activity activity) {
        super(activity);
    }

    public final void checkIdentityExist(String name, String identity) {
        // Starts as forbidden and is cleared only when both fields are non-empty.
        boolean isForbid = true;
        IdentityExistQuery request = new IdentityExistQuery(this);
        IdentityExistRequest requestEntity = new IdentityExistRequest();
        requestEntity.setName(name);
        requestEntity.setIdentity(identity);
        // Checks run in order, so with both fields empty only the name error shows, and no request
        // is sent in either case.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getContext(), R2.ErrorMessages.nameEmpty);
        } else if (TextUtils.isEmpty(identity)) {
            ToastUtil.showToast(getContext(), R2.ErrorMessages.identityEmpty);
        } else {
            isForbid = false;
        }
        if (!isForbid) {
            request.setData(requestEntity);
            // The checker acts as both the owner and the dialog provider for the handler.
            request.subscribePrimary(new IdentityExistHandler(this, this));
        }
    }

    public final void setCallback(IdentityExistCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the existence entity, but only if it was set before the response arrives.
     */
    public interface IdentityExistCallback {
        void onResult(IdentityExistEntity identityExistEntity);
    }
}
