package com.alnevio.fund.activities.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alnevio.fund.R;
import com.alnevio.fund.Start;
import com.alnevio.fund.activities.SplashActivity;
import com.alnevio.fund.activities.invest.SmsCodeDialog;
import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.widget.LockView;
import com.alnevio.fund.widget.girdpassword.GridPasswordView;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletCards;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.activity.identity.IdentityAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/** C7-C13: the settings screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingJobsTest {

    private static final String TO_SETTINGS = "tap:我的;wait:1500;tap:frag_me_row_setting;wait:1000";

    private final Start start = new Start();

    @Before
    public void loggedOut() throws Exception {
        Start.newProcess();
        Start.noMainScreen();
    }

    @Test
    public void theLoginPasswordChangesOnlyWithTheRightOldOne() throws Exception {
        Accounts.Account account = start.signedIn("13900013101");
        start.steps(TO_SETTINGS + ";tap:RelativeLayout_Setting_ModifyLoginPwd"
                + ";type:EditTextWithClear_ModifyPwd_CurrPwd=wrong111;type:EditTextWithClear_ModifyPwd_NewPwd=new12345"
                + ";type:EditTextWithClear_ModifyPwd_NewPwd_Confirm=new12345;tap:Button_Find_Pwd_Submit");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(start.top() instanceof ModifyPwdActivity);
        assertEquals("abc12345", account.password);

        start.steps("type:EditTextWithClear_ModifyPwd_CurrPwd=abc12345;tap:Button_Find_Pwd_Submit");
        await(() -> start.top() instanceof SettingActivity);
        assertEquals("new12345", account.password);
        // the new token the server gave is the session's now
        assertEquals(account.token, UserSession.getInstance().getUserInfo().getToken());
    }

    @Test
    public void aGesturePasswordIsTurnedOnWithARepeatedDrawingAndOffWithIt() throws Exception {
        start.signedIn("13900013102");
        start.steps(TO_SETTINGS + ";tap:ImageView_Setting_Pwd_Switcher");
        GesturePwdActivity gesture = (GesturePwdActivity) start.top();
        draw(gesture, 1, 2, 3, 6);
        draw(gesture, 1, 2, 3, 5);
        assertEquals(gesture.getString(R.string.me_repeat_pwd_is_wrong), hint(gesture));
        draw(gesture, 1, 2, 3, 6);
        assertTrue(gesture.isFinishing());
        assertEquals("1,2,3,6", AccountPrefs.getGesturePwd(gesture));
        start.result(gesture);
        assertEquals(View.VISIBLE, start.top().findViewById(R.id.RelativeLayout_Setting_Gesture_Pwd_Modify).getVisibility());

        start.steps("tap:ImageView_Setting_Pwd_Switcher");
        GesturePwdActivity close = (GesturePwdActivity) start.top();
        draw(close, 1, 2, 3, 6);
        assertTrue(close.isFinishing());
        assertEquals("", AccountPrefs.getGesturePwd(close));
        start.result(close);
        assertEquals(View.GONE, start.top().findViewById(R.id.RelativeLayout_Setting_Gesture_Pwd_Modify).getVisibility());
    }

    @Test
    public void theTradePasswordIsChangedAndAForgottenOneSetAgainWithNameIdCardAndSms() throws Exception {
        Accounts.Account account = ready(start.signedIn("13900013103"));
        start.steps(TO_SETTINGS + ";tap:RelativeLayout_Setting_PayPwd");
        await(() -> start.top() instanceof SetPayPwdActivity);
        start.steps("type:EditTextWithClear_ModifyPwd_CurrPwd=147258;type:EditTextWithClear_ModifyPwd_NewPwd=258369"
                + ";type:EditTextWithClear_ModifyPwd_NewPwd_Repeat=258396;tap:Button_Find_Pwd_Submit");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        String before = account.tradePassword;
        start.steps("type:EditTextWithClear_ModifyPwd_NewPwd_Repeat=258369;tap:Button_Find_Pwd_Submit");
        await(() -> start.top() instanceof SettingActivity);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!before.equals(account.tradePassword));

        start.steps("tap:RelativeLayout_Setting_PayPwd");
        await(() -> start.top() instanceof SetPayPwdActivity);
        start.steps("tap:TextView_Forget_Pwd");
        await(() -> start.top() instanceof ForgetPwdActivity && account.lastSms != null);
        start.steps("type:EditText_Sms_Code=000000;tap:Button_Step_One");
        await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        String changed = account.tradePassword;
        start.steps("type:EditText_Sms_Code=" + smsCode(account) + ";tap:Button_Step_One");
        ViewFlipper steps = (ViewFlipper) start.top().findViewById(R.id.viewFlipper);
        await(() -> steps.getDisplayedChild() == 1);
        start.steps("type:EditTextWithClear_Bank_CardHolder=张三;type:TextView_Bank_Identity=110101199003071233"
                + ";type:EditTextWithClear_Bank_CardNo=6222020200001234;tap:Button_Step_Two");
        await(() -> steps.getDisplayedChild() == 2);
        start.steps("type:EditText_Loan_Pay_Password=369258;type:EditText_Loan_Pay_Password_Repeat=369258;tap:Button_Step_Three");
        await(() -> "找回交易密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!changed.equals(account.tradePassword));
    }

    @Test
    public void anAvatarPickedFromTheGalleryAndCroppedBecomesTheUsersAvatar() throws Exception {
        Accounts.Account account = start.signedIn("13900013106");
        start.steps(TO_SETTINGS + ";tap:LinearLayout_Person_Info_Avatar");
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_Select_Photo_Gallery).performClick();
        ShadowActivity settings = Shadows.shadowOf(start.top());
        Intent pick = picked(settings);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        settings.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the system's crop screen writes the square picture where the app asked
        Intent crop = picked(settings);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        Files.copy(photo.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        settings.receiveResult(crop, Activity.RESULT_OK, new Intent());
        await(() -> account.avatar != null);
        assertTrue(account.avatar, account.avatar.startsWith(start.standIn().url() + "/upload/faceimg/"));
    }

    /** The system screen the app asked for a result; the start follows only the app's own screens. */
    private static Intent picked(ShadowActivity activity) {
        Intent intent = activity.getNextStartedActivityForResult().intent;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent;
    }

    @Test
    public void theLocationRowLooksUpThePlaceAgain() throws Exception {
        start.signedIn("13900013105");
        start.steps(TO_SETTINGS);
        TextView hint = ((com.cabe.lib.ui.rowview.HorizontalRowView) start.top().findViewById(R.id.activity_setting_row_location_cache)).getHintView();
        hint.setText("");
        start.steps("tap:activity_setting_row_location_cache");
        await(() -> "杭州市".contentEquals(hint.getText()));
    }

    @Test
    public void theMobileChangesWithItsSmsCodeAndTheLoginPasswordThenTheUserLogsInAgain() throws Exception {
        Accounts.Account account = start.signedIn("13900013108");
        start.steps(TO_SETTINGS + ";tap:RelativeLayout_Person_Info_Mobile;wait:500"
                + ";type:EditText_Mobile_Bind=13900013198;type:EditText_Mobile_Bind_Pwd=abc12345;tap:Button_Mobile_Bind_Hint;wait:1500"
                + ";type:EditText_Mobile_Bind_Valid_Code={sms:13900013198};type:EditText_Mobile_Bind_Pwd=wrong111;tap:Button_Mobile_Bind_Submit_OK");
        await(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900013108", account.mobile);

        start.steps("type:EditText_Mobile_Bind_Pwd=abc12345;tap:Button_Mobile_Bind_Submit_OK");
        await(() -> start.top() instanceof SplashActivity);
        assertEquals("13900013198", account.mobile);
    }

    @Test
    public void theRealNameRowOfAUserWithoutOneStartsTheIdentityCheck() throws Exception {
        start.signedIn("13900013109");
        start.steps(TO_SETTINGS + ";tap:RelativeLayout_Person_Info_RealInfo;wait:2000");
        assertEquals(IdentityAuthActivity.class, start.top().getClass());
    }

    @Test
    public void multiCardWithdrawIsOpenedWithThePayPasswordAndTheSmsCode() throws Exception {
        Accounts.Account account = ready(start.signedIn("13900013107"));
        start.steps(TO_SETTINGS);
        // the row follows the config the server sends (B000088): shown only on its white list
        await(() -> start.top().findViewById(R.id.RelativeLayout_Open_MuliteCard).getVisibility() == View.VISIBLE);
        start.steps("tap:RelativeLayout_Open_MuliteCard");
        Dialog verify = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PasswordVerifyDialog).findFirst().get();
        grid(verify.getWindow().getDecorView()).setPassword(WalletUsers.PAY_PASSWORD);
        start.steps("wait:3000");
        Dialog sms = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SmsCodeDialog).findFirst().get();
        ((SmsCodeDialog) sms).getSmsCodeInput().setText(smsCode(account));
        sms.findViewById(R.id.Button_Dialog_Submit).performClick();
        start.steps("wait:1500");
        assertTrue(account.multiCardWithdraw);
    }

    private static GridPasswordView grid(View view) {
        if (view instanceof GridPasswordView) {
            return (GridPasswordView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridPasswordView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An account that is verified, has a card and a pay password, as after the wallet's steps. */
    static Accounts.Account ready(Accounts.Account account) {
        account.realName = "张三";
        account.idNumber = "110101199003071233";
        account.verified = true;
        account.tradePassword = WalletUsers.PAY_PASSWORD;
        WalletCards.Card card = WalletUsers.card(account, "6222020200001234");
        card.isDefault = true;
        card.main = true;
        return account;
    }

    private static String smsCode(Accounts.Account account) {
        return account.lastSms.replaceAll("\\D", "");
    }

    private static String hint(GesturePwdActivity activity) {
        return ((TextView) activity.findViewById(R.id.TextView_Pwd_Hint)).getText().toString();
    }

    /** Draws through these cells (1 to 9, row by row) with a finger. */
    private void draw(GesturePwdActivity activity, int... cells) throws Exception {
        LockView lock = (LockView) activity.findViewById(R.id.LockView_Pwd);
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = (lock.getWidth() - cell * 3) / 2;
        float top = (lock.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = left + cell * ((cells[i] - 1) % 3) + cell / 2;
            float y = top + cell * ((cells[i] - 1) / 3) + cell / 2;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        start.steps("wait:200");
    }

    private void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + start.top().getClass().getSimpleName() + " " + start.shown() + " " + ShadowToast.getTextOfLatestToast(),
                    System.currentTimeMillis() < end);
            start.steps("wait:200");
        }
    }
}
