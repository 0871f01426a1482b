package com.alnevio.rptheme.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alnevio.rpapi.model.event.EventDao;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.activity.ActivityHooks;
import com.alnevio.rptheme.helper.EventBusHelper;
import com.alnevio.rptheme.util.ThemeUtils;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.service.subscriber.SubscriptionManager;
import com.alnevio.ui.widget.refresh.CircleProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import rx.Subscription;

/**
 * The base-fragment: inflates getLayoutId() and runs the template steps in this order:
 * initPresenters, bindViews, registerClicks, initTitleBar (when enabled), initData, initContent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ActivityHooks, Subscribable {

  protected final Handler handler = new Handler(Looper.getMainLooper());
  protected SubscriptionManager subscriptionManager = new SubscriptionManager();
  /**
   * Shows and dismisses the host activity's progress dialog; made when the fragment is attached.
   */
  ActivityRequestDelegate dialogHelper;
  /**
   * What requests started by this fragment use for their progress dialog.
   */
  protected DialogProvider dialogProvider = new FragmentDialogHost(this);
  private View contentView;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    dialogHelper = new ActivityRequestDelegate(activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (needsEventBus()) {
      EventBusHelper.register(this);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The content sits in a host layout, so the title bar wrapper can put itself around it.
    FrameLayout host = new FrameLayout(inflater.getContext());
    contentView = inflater.inflate(getLayoutId(), host, false);
    host.addView(contentView);
    // Touches are consumed here, so they never reach the views under this fragment.
    host.setOnTouchListener(new FragmentTouchListener(this));
    initPresenters();
    bindViews();
    registerClicks();
    if (isTitleBarEnabled()) {
      initTitleBar();
    }
    initData();
    initContent();
    return host;
  }

  @Override
  public void onResume() {
    super.onResume();
    onResumeHook();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (needsEventBus()) {
      EventBusHelper.unregister(this);
    }
    subscriptionManager.clear();
    handler.removeCallbacksAndMessages(null);
  }

  public abstract int getLayoutId();

  /**
   * A fragment that handles events (an EventDao) is registered on the EventBus while it exists.
   */
  protected boolean needsEventBus() {
    return this instanceof EventDao;
  }

  public boolean isTitleBarEnabled() {
    return false;
  }

  public void initPresenters() {
  }

  public void bindViews() {
  }

  public void registerClicks() {
  }

  @Override
  public void initTitleBar() {
  }

  public void initData() {
  }

  @Override
  public void initContent() {
  }

  @Override
  public void onResumeHook() {
  }

  public void onRefresh() {
  }

  /**
   * The inflated layout, before any title bar is put around it.
   */
  public final View getHostContext() {
    return contentView;
  }

  /**
   * Null until the layout is inflated.
   */
  public final View findView(int id) {
    return contentView != null ? contentView.findViewById(id) : null;
  }

  public final void addClickView(int id) {
    View view = findView(id);
    if (view != null) {
      view.setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    NBSEventTrace.onClickEvent(v);
    onClick(v.getId());
  }

  public void onClick(int id) {
  }

  public final int getThemeColor() {
    return ThemeUtils.resolvePrimaryColor(getActivity(), ThemeResources.ThemeDefaults.defaultPrimaryColor);
  }

  public final int[] getProgressColors() {
    return new int[]{getThemeColor()};
  }

  /**
   * A refresh circle in the theme's colours.
   */
  public final CircleProgressBar getRefreshHeader() {
    CircleProgressBar header = new CircleProgressBar(getActivity());
    header.setColorScheme(getProgressColors());
    return header;
  }

  @Override
  public final void addSubscription(Subscription subscription) {
    subscriptionManager.add(subscription);
  }

}
