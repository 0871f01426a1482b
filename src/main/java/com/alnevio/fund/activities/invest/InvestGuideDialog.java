/*
 * Shows and hides the guide dialog in timed stages. show() hides the cancel image, divider line,
 * pager and container, then fades the cancel image in over 200 ms, and ShowListener continues the
 * sequence. dismiss() fades the pager and container out with DismissListener chained, and it calls
 * the platform dismiss directly only when dismissing is already true. loadGuide separately starts
 * a NewbieEventTask for the session user on the shared fixed thread pool.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public final class InvestGuideDialog extends Dialog implements View.OnClickListener {

    ViewPager pager;
    LinearLayout container;
    View contentView;
    /**
     * Set in show() and cleared by ShowEndListener when the staged fade-in ends.
     */
    boolean showing;
    /**
     * When true, dismiss() skips the fade and closes at once. This class never sets it.
     */
    boolean dismissing;

    protected InvestGuideDialog() {
        super(null);
    }

    @Override
    public final void dismiss() {
        // With dismissing set, no fade starts and the platform dismiss runs immediately.
        if (this.dismissing) {
            super.dismiss();
            return;
        }

        AlphaAnimation animation = new AlphaAnimation(1.0f, 0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);

        // One animation instance drives both views, so they fade out together.
        this.pager.startAnimation(animation);
        this.container.startAnimation(animation);
        animation.setAnimationListener(new DismissListener(this));
    }

    public static void loadGuide(Context context) {
        // With a null context or no logged-in user, nothing is loaded.
        if (context != null) {
            UserInfo user = UserSession.getInstance().getUserInfo();
            if (user != null) {
                NewbieEventTask task = new NewbieEventTask(context);
                task.clearListener();
                // The task arguments are passed as user id first, then token.
                task.executeOnExecutor(AsyncTask.fixedThreadPool, new String[]{user.getUserId(), user.getToken()});
            }
        }
    }

    @Override
    public final void show() {
        this.showing = true;
        // Every part starts invisible so the staged fade-ins can reveal them one after another.
        this.contentView.findViewById(R.id.ImageView_Dialog_Cancel).setVisibility(View.INVISIBLE);
        this.contentView.findViewById(R.id.ImageView_Dialog_Line).setVisibility(View.INVISIBLE);
        this.pager.setVisibility(View.INVISIBLE);
        this.container.setVisibility(View.INVISIBLE);

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new ShowListener(this));
        this.contentView.findViewById(R.id.ImageView_Dialog_Cancel).startAnimation(animation);
        // super.show() runs after the fade has been started on the cancel image, so the window
        // appears with the animation already attached.
        super.show();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Only the cancel image closes the dialog; clicks on other views are ignored.
        if (v.getId() == R.id.ImageView_Dialog_Cancel) {
            UiHelper.dismissDialog(this);
        }
    }

}
