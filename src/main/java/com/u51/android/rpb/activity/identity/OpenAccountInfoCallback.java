/*
 * Fills the account-success screen from the open-account response. ImageUtils loads the banner
 * into bannerImage using the app context. A non-null tip is passed through UrlUtil.formatText,
 * rendered as HTML and shown, while a null tip hides the tip text.
 */
package com.u51.android.rpb.activity.identity;

import android.text.Html;
import android.view.View;

import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.model.cmd.bean.response.identity.OpenAccountSuccessEntity;
import com.u51.android.image.ImageUtils;

final class OpenAccountInfoCallback extends CmdSubscriber {

    final OpenAccountSuccessActivity activity;

    OpenAccountInfoCallback(OpenAccountSuccessActivity activity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object result) {
        OpenAccountSuccessEntity entity = (OpenAccountSuccessEntity) result;
        super.onData(entity);
        String tip = entity.getTip();
        ImageUtils.display(OpenAccountSuccessActivity.getAppContext(),entity.getBanner(), activity.bannerImage);
        // Only a null tip hides the view. Any other tip, even an empty one, leaves it visible.
        if (tip != null) {
            activity.tipText.setText(Html.fromHtml(UrlUtil.formatText(tip)));
            activity.tipText.setVisibility(View.VISIBLE);
        } else {
            activity.tipText.setVisibility(View.GONE);
        }
    }

}
