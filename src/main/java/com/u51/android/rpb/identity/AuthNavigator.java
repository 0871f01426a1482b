/*
 * Maps an authentication-step result to the next screen. No real name opens the identity screen. A
 * missing pay-password step opens it at step 2 or 3. A missing withdraw step opens the add-card
 * screen. Each navigation finishes the current activity. The activity is held weakly, so a
 * navigator that outlives its screen does nothing.
 */
package com.u51.android.rpb.identity;

import android.app.Activity;
import android.content.Intent;

import com.alnevio.rpapi.model.cmd.bean.response.identity.InvestAuthStepEntity;
import com.u51.android.rpb.activity.card.AddCardActivity;
import com.u51.android.rpb.activity.identity.IdentityAuthActivity;

import java.lang.ref.WeakReference;

public class AuthNavigator implements AuthListener {
    private WeakReference<Activity> activity;

    public AuthNavigator(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    private Activity getActivity() {
        return this.activity.get();
    }

    @Override // AuthListener
    public final void onAuthStep(InvestAuthStepEntity stepEntity) {
        // A null step counts as a cancellation, which only finishes the activity.
        if (stepEntity == null) {
            onAuthCancelled();
        } else if (!stepEntity.isRealName()) {
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), IdentityAuthActivity.class);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        } else if (!stepEntity.isPayPwdStep()) {
            if (!stepEntity.isWithDrawStep()) {
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), IdentityAuthActivity.class);
                    intent.putExtra("step", 2);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            } else if (getActivity() != null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), IdentityAuthActivity.class);
                intent.putExtra("step", 3);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        } else if (!stepEntity.isWithDrawStep()) {
            openAddCard();
        } else {
            onAuthPassed();
        }
    }

    /**
     * Empty here; a subclass overrides it to act on a fully completed check.
     */
    @Override // AuthListener
    public void onAuthPassed() {
    }

    public void openAddCard() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddCardActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    @Override // AuthListener
    public final void onAuthCancelled() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
