package com.alnevio.fund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.alnevio.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app from its launcher activity, MyApp as its Application, with the stand-in
 * server, and takes a user's steps from the system property "steps", separated by ";":
 * {@code tap:<id name or text>}, {@code type:<id name>=<text>}, {@code back}, {@code wait:<ms>},
 * {@code shot:<file.png>}, {@code drag:<x>,<y>><x2>,<y2>} (a finger on the window on top, in a shot's
 * pixels). A text {@code {sms:<mobile>}} is the code the stand-in server last sent to that mobile
 * and the start has not typed yet. After each step it prints the current activity and the texts it
 * shows.
 * <p>
 * {@code mvn -q test -Dtest=Start -Dsteps="tap:登录;back"}
 * <p>
 * The application is made lazily, so that MyApp starts with its addresses already pointed at the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {

    Activity current;
    StandInServer server;

    @Test
    public void run() throws Exception {
        launch();
        walk(System.getProperty("steps", ""));
    }

    /** Starts the stand-in server, then the launcher activity. */
    void launch() throws Exception {
        server = StandIn.server();
        // the device's place, as its location service would report it
        LocationClient.setLocation(new BDLocation(BDLocation.TypeGpsLocation, 30.27, 120.15, "浙江省", "杭州市", "浙江省杭州市西湖区"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        open(main);
        print("start");
    }

    /**
     * Starts the app and logs in with the password screen as a user would, for an account the
     * stand-in server already holds; ends on the main screen.
     */
    Accounts.Account logIn(String mobile) throws Exception {
        launch();
        Accounts.Account account = server.accounts.create(mobile, "abc12345");
        walk("wait:4000;tap:Button_Login_Step_One;type:EditTextWithDeleteAll_Login_Account=" + mobile
                + ";type:EditTextWithDeleteAll_Login_Pwd=abc12345;tap:CircularProgressButton_login;wait:3000");
        return account;
    }

    void walk(String steps) throws Exception {
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
                print(step.trim());
            }
        }
    }

    private void step(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            View view = find(arg);
            // a label inside a clickable row or tab: the tap lands on the row
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String text = arg.substring(arg.indexOf('=') + 1);
            if (text.startsWith("{sms:")) {
                text = sms(text.substring(5, text.length() - 1));
            }
            ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(text);
        } else if (step.startsWith("drag:")) {
            // a finger down on the window on top, moved and lifted there; the same point twice is a touch
            String[] at = arg.split("[,>]");
            View root = root();
            long now = SystemClock.uptimeMillis();
            int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 0}, {MotionEvent.ACTION_MOVE, 400, 2}, {MotionEvent.ACTION_UP, 800, 2}};
            for (int[] move : moves) {
                root.dispatchTouchEvent(MotionEvent.obtain(now, now + move[1], move[0],
                        Float.parseFloat(at[move[2]]), Float.parseFloat(at[move[2] + 1]), 0));
            }
        } else if (step.equals("back")) {
            // through the window, as the system delivers the key
            current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(arg));
        } else if (step.startsWith("shot:")) {
            View root = root();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(arg)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return;
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(500);
    }

    private final List<String> typedCodes = new ArrayList<>();

    /** The code on the mobile not typed yet: the wallet's (a card bind, a payment), else the user centre's. */
    private String sms(String mobile) {
        String code = server.userCenter.sms.get(mobile);
        for (Accounts.Account account : server.accounts.all()) {
            if (mobile.equals(account.mobile) && account.lastSms != null && !typedCodes.contains(account.lastSms)) {
                code = account.lastSms;
            }
        }
        typedCodes.add(code);
        return code;
    }

    /** Runs the main looper and the server's answers for a while, then follows any started screen. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // a link that one of the app's own screens takes, as its manifest says, opens that screen
            android.content.pm.ResolveInfo own = next == null || next.getComponent() != null ? null
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            if (own != null) {
                next.setClassName(own.activityInfo.packageName, own.activityInfo.name);
            }
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                open(next);
            } else if (next != null) {
                // another app's screen (dialer, SMS, share, WeChat): shown as the intent it was sent
                System.out.println("[other app] " + next);
            }
        } while (System.currentTimeMillis() < end);
        if (current.isFinishing() && previous.size() > 0) {
            current = previous.remove(previous.size() - 1);
        }
    }

    private final List<Activity> previous = new ArrayList<>();

    private void open(Intent intent) throws Exception {
        if (current != null) {
            previous.add(current);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
        settle(0);
    }

    /** The window on top: the latest dialog while it shows, else the current activity. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private View find(String key) {
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        View root = root();
        View found = id == 0 ? null : findShown(root, id) != null ? findShown(root, id) : root.findViewById(id);
        return found != null ? found : findText(root, key);
    }

    /** The shown view with this id: hidden tabs hold views with the same ids. */
    private View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(String step) {
        System.out.println("[" + step + "] " + current.getClass().getName() + " " + texts());
    }

    /** The texts the screen shows. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** For the job tests in the screens' own packages: the start's steps and what it shows. */
    public Accounts.Account signedIn(String mobile) throws Exception {
        return logIn(mobile);
    }

    public void steps(String steps) throws Exception {
        walk(steps);
    }

    /** Opens a screen as Android would for this intent, on top of the current one. */
    public void show(Intent intent) throws Exception {
        open(intent);
        print("show " + intent.getComponent().getShortClassName());
    }

    public Activity top() {
        return current;
    }

    public List<String> shown() {
        return texts();
    }

    public StandInServer standIn() {
        return server;
    }

    /** Taps the row of a list that shows this text, as a finger on the row would. */
    public void tapItem(String text) throws Exception {
        View row = findText(root(), text);
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle(500);
        print("tapItem:" + text);
    }

    /** Hands a finished screen's result to the screen that started it for one, as Android does. */
    public void result(Activity finished) throws Exception {
        org.robolectric.shadows.ShadowActivity done = Shadows.shadowOf(finished);
        Shadows.shadowOf(current).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        settle(500);
        print("result");
    }

    /** The start from the launcher, for the job tests in the screens' own packages. */
    public void started() throws Exception {
        launch();
    }

    /**
     * As a new process of the app: no session left in memory from an earlier test in this JVM
     * (Robolectric gives each test a fresh Application, but static singletons stay).
     */
    public static void newProcess() {
        com.alnevio.fund.global.UserSession.getInstance().clearUserData();
        com.alnevio.fund.global.UserSession.getInstance().setLoggedIn(false);
        // nor any listener of a screen that an earlier test left open
        try {
            java.lang.reflect.Field listeners = com.alnevio.fund.global.EventDispatcher.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((java.util.List<?>) listeners.get(com.alnevio.fund.global.UserSession.getInstance().getEventDispatcher())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the services the app started, as Android would, then waits for their answers. */
    public void runServices() throws Exception {
        Intent started;
        while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(started.getComponent().getClassName());
            Robolectric.buildService(type, started).create().startCommand(0, 1);
        }
        settle(2000);
    }

    /**
     * Shows a fragment that no screen of the program hosts, as a plain fragment activity hosting it
     * would, on top of the current screen.
     */
    public void host(android.support.v4.app.Fragment fragment) throws Exception {
        previous.add(current);
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        current = host;
        settle(2000);
        print("host " + fragment.getClass().getSimpleName());
    }

    /** As a new process: no main screen left in memory from an earlier test (PushDispatcher routes to it). */
    public static void noMainScreen() throws Exception {
        java.lang.reflect.Field instance = com.alnevio.fund.activities.MainFragmentActivity.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
