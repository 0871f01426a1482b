/*
 * Dialog base on SwipeAwayDialog that binds ButterKnife views to the decor view after setup and
 * ties Rx subscriptions to the dialog's lifetime. Subscriptions passed to addSubscription are
 * collected in a SubscriptionManager. On dismissal they are cleared together with the ButterKnife
 * unbind.
 */
package com.alnevio.rptheme.ui.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.alnevio.analytics.AnalyticsManager;
import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.service.subscriber.SubscriptionManager;
import com.alnevio.ui.dialog.SwipeAwayDialog;

import rx.Subscription;

public class BaseDialog extends SwipeAwayDialog implements Subscribable {

  protected SubscriptionManager subscriptions = new SubscriptionManager();
  public AnalyticsManager dataManager = AnalyticsManager.getInstance();


  public BaseDialog(Context context) {
    super(context, ThemeResources.ThemeStyles.dialog);
  }

  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public void onPostSetup() {
    super.onPostSetup();
    // initViews runs before ButterKnife.bind, so views injected by ButterKnife are not yet bound
    // inside it.
    initViews();
    ButterKnife.bind(this, decorView);
    decorView.setElevation(DensityUtil.dpToPx(getContext(), 2));
  }

  public void initViews() {

  }

  @Override
  public final void onDismissed() {
    super.onDismissed();
    ButterKnife.unbind(this);
    subscriptions.clear();
  }

  @Override
  public final void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

}
