/*
 * Base for the app's activities: it fixes the order of setup and teardown and hands each stage to
 * hooks that subclasses override. onCreate applies the theme, builds the progress dialog, calls
 * initLayout and reads the start bundle; when content is set, onContentChanged runs the bind and
 * init hooks in turn. Rx subscriptions and request delegates live as long as the activity:
 * delegates follow pause and resume, and both are released in onDestroy along with the event bus,
 * view bindings and fragments.
 */
package com.alnevio.rptheme.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alnevio.analytics.AnalyticsManager;
import com.alnevio.common.KeyboardWatcher;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rpapi.subscriber.LifecycleDispatcher;
import com.alnevio.rpapi.subscriber.LifecycleListener;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.helper.ArmedFlag;
import com.alnevio.rptheme.helper.ConsumableFlag;
import com.alnevio.rptheme.helper.EventBusHelper;
import com.alnevio.rptheme.helper.ProgressDialogHelper;
import com.alnevio.rptheme.util.ThemeUtils;
import com.alnevio.service.subscriber.SubscriptionManager;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.tracking.AnalyticsTracker;
import com.alnevio.ui.FragmentUtils;
import com.alnevio.ui.widget.statusbar.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

import rx.Subscription;

/**
 * the base-activity for progress-dialog or so on
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, KeyboardWatcher.KeyboardListener, LifecycleListener,
        DialogProvider, ActivityHooks, Subscribable {


    private static final String TAG = BaseActivity.class.getSimpleName();

    static {
        // Runs once when the class loads and lets AppCompat widgets use vector drawables from
        // resources for the whole process, before any subclass inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Holds the one progress dialog shown and dismissed through getDialog and dismissDialog; built
     * in onCreate after super.onCreate.
     */
    protected ProgressDialogHelper themeHelper;
    /**
     * Points to this activity from onCreate until onDestroy sets it to null, so getActivity
     * returns null after destruction.
     */
    public Activity activity;
    /**
     * Backs the isDestroyed override: false from onCreate, true once onDestroy has run.
     */
    protected boolean destroyed;
    /**
     * Root view of the layout given to setContentView, captured in onContentChanged; null until
     * content is set.
     */
    protected View contentRoot;
    private KeyboardWatcher commonHelper;
    /**
     * Collects Rx subscriptions added through addSubscription; cleared in onDestroy.
     */
    protected SubscriptionManager subscriptionManager = new SubscriptionManager();
    /**
     * Holds delegates passed to register, pausing and resuming them with the activity and
     * destroying them in onDestroy.
     */
    protected LifecycleDispatcher requestManager = new LifecycleDispatcher();
    /**
     * One-shot flag behind consumeFlag: true on the first call for this activity, false after.
     */
    private ArmedFlag consumableFlag = new ArmedFlag();
    /**
     * Starts set so the first onResume runs onResumeHook; later resumes run it only after
     * armResumeFlag.
     */
    private ConsumableFlag resumeFlag = new ConsumableFlag();

    private boolean interatice = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        overridePendingTransition(ThemeResources.ThemeAnimRes.activityOpenEnter, ThemeResources.ThemeAnimRes.activityBackground);
        commonHelper = new KeyboardWatcher(this);
        commonHelper.setListener(this);
        // The theme is set before super.onCreate so it is in place before any window decoration or
        // view is created from it.
        setTheme(ThemeResources.StyleRes.baseTheme);
        super.onCreate(savedInstanceState);
        themeHelper = new ProgressDialogHelper(activity);
        // Subclass hook for the layout; a setContentView here triggers onContentChanged, which
        // runs the bind and init hooks before onCreate goes on.
        initLayout();
        destroyed = false;
        // Subclasses opt in by overriding needsEventBus; the same check in onDestroy unregisters
        // them.
        if (needsEventBus()) {
            EventBusHelper.register(this);
        }

        // always using Intent's bundle
        Bundle bundle = getIntent().getExtras();
        // Intent extras win over saved state: when extras exist they replace it, and saved state
        // is used only when the intent has none. A restored activity started without extras gets
        // its saved bundle; with neither, initFromBundle is not called.
        if (bundle != null || savedInstanceState == null) {
            savedInstanceState = bundle;
        }
        if (savedInstanceState != null) {
            initFromBundle(savedInstanceState);
        }
    }

    public void initLayout() {
    }


    @Override
    public boolean isDestroyed() {
        return destroyed;
    }


    /**
     * Runs each time content is set, capturing the root view and then calling the hooks in a fixed
     * order, so views are bound before listeners and the title bar exists before initContent.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // android.R.id.content holds the view given to setContentView as its first child.
        ViewGroup contentRootView = (ViewGroup) findViewById(android.R.id.content);
        if (contentRootView != null) {
            this.contentRoot = contentRootView.getChildAt(0);
        }
        bindViews();
        bindListeners();
        //绑定外部url 数据传递
        Intent intent = getIntent();
        // Only an ACTION_VIEW intent passes its Uri on; any other action, or a missing Uri, skips
        // handleIntentData.
        Uri data = Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getData() : null;
        if (data != null) {
            handleIntentData(data);
        }
        initTitleBar();
        //StatusBar
        StatusBarUtils.setStatusBarColor(this, ThemeUtils.resolveColor(BaseActivity.this, ThemeResources.ColorRes.statusBarColor, 0xffffffff));
        initContent();
    }

    public final View getContentRoot() {
        return this.contentRoot;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs after super.onDestroy: event bus, view bindings, subscriptions and request
        // delegates are released before the activity reference is cleared.
        if (needsEventBus()) {
            EventBusHelper.unregister(this);
        }
        ButterKnife.unbind(this);
        subscriptionManager.clear();
        requestManager.destroyAll();
        activity = null;
        destroyed = true;

        //handle fragment leak event for library fragment
        List<Fragment> fragmentList = FragmentUtils.getFragments(this);
        // Removes every fragment still attached, allowing state loss because state may already be
        // saved; executePendingTransactions applies it at once, and any exception is ignored.
        if (fragmentList != null && fragmentList.size() > 0) {
            try {
                android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragmentList) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
            }
        }
        commonHelper.unregister();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this closing animation pair replaces the default exit
        // transition.
        overridePendingTransition(ThemeResources.ThemeAnimRes.activityBackground, ThemeResources.ThemeAnimRes.activityCloseExit);
    }

    @Override
    protected void onResume() {
        // Every screen is locked to portrait; the call is skipped when already portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AnalyticsTracker analyticsTracker = AnalyticsManager.getInstance().getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.onResume();
        }
        super.onResume();
        // consume clears the flag, so onResumeHook runs on the first resume and then only after
        // armResumeFlag sets it again.
        if (resumeFlag.consume()) {
            onResumeHook();
        }
        // Delegates resume after super.onResume and the hook; onPause pauses them after
        // super.onPause.
        requestManager.resumeAll();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker analyticsTracker = AnalyticsManager.getInstance().getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.onPause();
        }
        requestManager.pauseAll();
    }

    /**
     * run on resume
     */
    @Override
    public void onResumeHook() {

    }

    @Override
    public final Dialog getDialog() {
        // Shows the shared dialog if hidden and returns it; may return null when the activity is
        // gone or showing fails.
        return themeHelper.showDialog();
    }

    /**
     * 关闭进度条
     */
    @Override
    public final void dismissDialog() {
        themeHelper.dismissDialog();
    }

    //put pageName to activity
    public String getPageName() {
        // Subclasses override this to name the page in events recorded by trackEvent.
        return "";
    }

    /**
     * Records eventId under this activity's page name; nothing is recorded when no tracker is set.
     */
    public final void trackEvent(String eventId) {
        AnalyticsTracker analyticsTracker = AnalyticsManager.getInstance().getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.recordEvent(getPageName(), eventId);
        }
    }

    /**
     * Static form of trackEvent for callers that supply the page name themselves.
     */
    public static void reportEvent(String pageName, String eventId) {
        AnalyticsTracker analyticsTracker = AnalyticsManager.getInstance().getTracker();
        if (analyticsTracker != null) {
            analyticsTracker.recordEvent(pageName, eventId);
        }
    }

    /**
     * Override to return true so onCreate registers and onDestroy unregisters this activity on the
     * event bus.
     */
    protected boolean needsEventBus() {
        return false;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Sets RESULT_OK for the caller, then closes with the animation pair from finish.
     */
    public void finishOk() {
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    /**
     * Returns the parameter's value, or null when the Uri has no such key; the initial default
     * comes back only if the lookup throws, as for a null Uri or an opaque one.
     */
    public static String getQueryString(Uri data, String key) {
        String result = "";
        try {
            result = data.getQueryParameter(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An absent key, non-numeric text or an out-of-range number makes parseLong throw, giving 0:
     * ?id=42 gives 42, ?id=4x gives 0.
     */
    public static long getQueryLong(Uri data, String key) {
        long result = 0;
        try {
            String value = data.getQueryParameter(key);
            result = Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as getQueryLong for int: ?n=2147483648 overflows int, so parseInt throws and 0 is
     * returned.
     */
    public static int getQueryInt(Uri data, String key) {
        int result = 0;
        try {
            String value = data.getQueryParameter(key);
            result = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final int getSecondaryTextColor() {
        return ThemeUtils.resolveColor(this, android.R.attr.textColorSecondary, ThemeResources.ThemeDefaults.defaultSecondaryTextColor);
    }

    public final int getPrimaryTextColor() {
        return ThemeUtils.resolveColor(this, android.R.attr.textColorPrimary, ThemeResources.ThemeDefaults.defaultPrimaryTextColor);
    }

    /**
     * One-element array holding the theme's primary color, with the ThemeDefaults value passed as
     * the default.
     */
    public final int[] getThemeColors() {
        int colors[] =
                {
                        ThemeUtils.resolvePrimaryColor(this, ThemeResources.ThemeDefaults.defaultPrimaryColor)
                };

        return colors;
    }

    /**
     * Shows one fragment in containerId and hides the rest. Fragments are matched by class name,
     * which is also the tag used when adding, so one per class is added here; when one exists it
     * is shown and the passed instance t is not used.
     */
    public final <T extends Fragment> void showFragment(int containerId, T t) {
        if (this == null) {
            return;
        }
        List<Fragment> fragmentList = FragmentUtils.getFragments(this);
        String fragmentClassName = t.getClass().getName();
        final Fragment foundFragment = FragmentUtils.findFragment(this, fragmentClassName);
        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                // Each visible fragment other than the target is hidden, with onPause called
                // directly because hiding does not pause it.
                if (foundFragment != fragment && !fragment.isHidden()) {
                    fragment.onPause();
                    transaction1.hide(fragment);
                }
            }
        }
        // The hide transaction is committed before the add or show, allowing state loss so it
        // still runs after state is saved.
        transaction1.commitAllowingStateLoss();

        if (foundFragment == null) {
            try {
                android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerId, t, fragmentClassName);
                transaction.commitAllowingStateLoss();
                // Executing now makes the new fragment findable by its tag on the next call.
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
            }
        } else {
            if (foundFragment != null) {
                try {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(foundFragment);
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                }
            }
            try {
                // onResume is called by hand to pair with the onPause it got when hidden.
                foundFragment.onResume();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Removes the fragment found by the class's name, doing nothing when none is found.
     */
    public final <T extends Fragment> void removeFragment(Class<T> fragmentClass) {
        final Fragment foundFragment = FragmentUtils.findFragment(this, fragmentClass.getName());
        if (foundFragment != null) {
            FragmentUtils.removeFragment(this, foundFragment);
        }
    }

    /**
     * True only on the first call for this activity instance; the flag has no way to be set again.
     */
    public final boolean consumeFlag() {
        return consumableFlag.consume();
    }

    /**
     * Makes the next onResume call onResumeHook once more.
     */
    public final void armResumeFlag() {
        resumeFlag.arm();
    }

    @Override
    public final void addSubscription(Subscription subscription) {
        // Kept until onDestroy clears the manager.
        subscriptionManager.add(subscription);
    }

    @Override
    public final void register(ActivityRequestDelegate requestDelegate) {
        // The delegate is paused, resumed and destroyed along with this activity.
        requestManager.register(requestDelegate);
    }

    /**
     * Called from onContentChanged with the Uri of an ACTION_VIEW intent, after bindViews and
     * bindListeners and before initTitleBar.
     */
    public abstract void handleIntentData(Uri data);

    /**
     * Called from onCreate after initLayout, with the intent extras or, when there are none, the
     * saved state.
     */
    public abstract void initFromBundle(Bundle state);

    // Not named getUserId: the framework's ContextWrapper has a hidden getUserId() that a static
    // method may not hide.
    public static String getCurrentUserId() {
        // Static accessors read shared values from the CommonParams singleton.
        return CommonParams.getInstance().getUserId();
    }

    public static String getToken() {
        return CommonParams.getInstance().getToken();
    }

    public static Context getAppContext() {
        return CommonParams.getInstance().getContext();
    }

    /**
     * keyboard visibility change notify
     *
     * @param visibility visibility
     */
    @Override
    public void onVisibilityChanged(boolean visibility) {
        this.interatice = visibility;
    }

    /**
     * Hooks run from onContentChanged, bindViews before bindListeners; empty by default.
     */
    public void bindViews() {
    }

    public void bindListeners() {
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to NBSEventTrace before it is dispatched by view id to
        // onClick(int), which subclasses override.
        NBSEventTrace.onClickEvent(v);
        onClick(v.getId());
    }

    /**
     * set setOnClickListener to findViewById(int)
     *
     * @param id id
     */
    public final void setOnClickById(int id) {
        // Missing views are skipped silently, so an id not in the current layout gets no listener.
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public void onClick(int id) {
    }

}
