package com.alnevio.fund.activities.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LoanApi;
import com.alnevio.fund.api.task.AuthPwdLockTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.authpwd.AuthPwdInfo;
import com.alnevio.fund.data.model.authpwd.AuthPwdLockInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.PasswordKeyboard;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.circularprogressbutton.CircularProgressButton;
import com.alnevio.fund.widget.girdpassword.GridPasswordView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Bottom-anchored dialog that collects the trade password on a grid view and verifies it with the
 * server.
 */
public final class PasswordVerifyDialog extends Dialog implements View.OnClickListener {
    private TitleLayout titleLayout;
    GridPasswordView passwordView;
    private KeyboardView keyboardView;
    View progressLayout;
    private EditText passwordInput;
    CircularProgressButton submitButton;
    private TextView statusText;
    PasswordKeyboard keyboardHelper;
    PasswordVerifyDialog.PasswordVerifyListener listener;

    private PasswordVerifyDialog(Context context) {
        super(context, R.style.RP_Custom_Dialog);
        this.setContentView(R.layout.dialog_loan_password_rp);
        Window window = this.getWindow();
        window.setGravity(17);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.alpha = 1.0F;
        // This overrides the centre gravity set on the window just above, so the dialog sits at
        // the bottom.
        attrs.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The padding is zero dp, so the width equals the full screen width.
        int padding = (int) TypedValue.applyDimension(1, 0.0F, dm);
        attrs.width = dm.widthPixels - padding;
        window.setAttributes(attrs);
        this.titleLayout = (TitleLayout) this.findViewById(R.id.TitleLayout);
        this.passwordView = (GridPasswordView) this.findViewById(R.id.GridPasswordView);
        this.keyboardView = (KeyboardView) this.findViewById(R.id.keyboard_view);
        this.progressLayout = this.findViewById(R.id.CircularProgressButton_Layout);
        this.submitButton = (CircularProgressButton) this.findViewById(R.id.CircularProgressButton);
        this.statusText = (TextView) this.findViewById(R.id.CircularProgressButton_Des);
        this.passwordInput = this.passwordView.getEditText();
        // The keyboard is shown after layout, once the title has been posted, rather than from the
        // constructor.
        this.titleLayout.post(new PasswordDialogInitRunnable(this));
        titleLayout.setCenterText("输入交易密码");
        titleLayout.setLeftIcon(R.drawable.rp_icon_back_black);
        titleLayout.getLeftLayout().setOnClickListener(new PasswordDialogCloseListener(this));
        this.keyboardHelper = new PasswordKeyboard(this, this.getContext(), this.passwordView, this.keyboardView, this.passwordInput);
        this.passwordView.setOnPasswordChangedListener(new PasswordInputCompleteListener(this));
        this.submitButton.setIndeterminateProgressMode(true);
    }

    /**
     * Does nothing when the activity is null or finishing, so no dialog is attached to a dying
     * window.
     */
    public static void show(Activity activity, PasswordVerifyDialog.PasswordVerifyListener listener) {
        if (activity != null && !activity.isFinishing()) {
            PasswordVerifyDialog dialog = new PasswordVerifyDialog(activity);
            dialog.setOwnerActivity(activity);
            // Back cannot dismiss the dialog; onCreate later sets it cancelable again.
            dialog.setCancelable(false);
            dialog.listener = listener;
            dialog.show();
        }
    }

    /**
     * Starts a background refresh of the password lock state for the current user.
     */
    public static void fetchAuthPwd(Context context) {
        if (context != null) {
            UserInfo info = UserSession.getInstance().getUserInfo();
            AuthPwdLockTask authPwdLockTask = new AuthPwdLockTask(context);
            authPwdLockTask.executeOnExecutor(AsyncTask.fixedThreadPool, new String[]{info.getUserId(), info.getToken()});
        }

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after show() and undoes the setCancelable(false) made in show().
        this.setCancelable(true);
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
    }

    /**
     * Verifies the entered password off the UI thread and drives the progress button through
     * checking, success and failure.
     */
    final class PasswordVerifyTask extends com.alnevio.fund.global.AsyncTask {
        final PasswordVerifyDialog dialog = PasswordVerifyDialog.this;
        /**
         * Stays empty unless the server returns a successful response; it is passed to the
         * listener with the password.
         */
        String ensign = "";
        String password;

        Context context;

        public PasswordVerifyTask(Context context) {
            this.context=context;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            PasswordVerifyDialog.this.keyboardHelper.hide();
            PasswordVerifyDialog.this.progressLayout.setVisibility(View.VISIBLE);
            PasswordVerifyDialog.this.submitButton.setProgress(60);
            PasswordVerifyDialog.this.statusText.setText("校验中...");
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Params must be userId, token and password, in that order.
            String[] arg1 = (String[]) params;
            String userId = arg1[0];
            String token = arg1[1];
            this.password = arg1[2];
            return LoanApi.verifyPayPassword(userId, token, this.password);
        }

        @Override
        protected final void onPostExecute(Object o) {
            CmdResponse cmdResponse = (CmdResponse) o;
            super.onPostExecute(cmdResponse);
            boolean success = false;
            String message = "";
            // Code "0" means the call went through; the result field decides whether the password
            // matched.
            if (cmdResponse != null && "0".equals(cmdResponse.getCode())) {
                AuthPwdInfo authPwdInfo = (AuthPwdInfo) cmdResponse.getData();
                if (authPwdInfo.getResult() == 1) {
                    success = true;
                }

                message = authPwdInfo.getTip();
                this.ensign = authPwdInfo.getEnsign();
            }

            if (success) {
                if (StringUtils.isEmpty(message)) {
                    message = "校验成功";
                }

                PasswordVerifyDialog.this.statusText.setText(message);
                PasswordVerifyDialog.this.submitButton.setProgress(100);
                // The 500 ms delay lets the finished progress state show before the dialog closes.
                PasswordVerifyDialog.this.titleLayout.postDelayed(new VerifySuccessRunnable(this), 500L);
            } else {
                if (StringUtils.isEmpty(message)) {
                    message = "校验失败";
                }

                // A failure tip mentioning lock marks the password as locked in the session,
                // creating the lock record if none is stored.
                if (message.contains("锁定")) {
                    AuthPwdLockInfo infoAuthPwdLockInfo=UserSession.getInstance().getAuthPwdLockInfo(context);
                    if(infoAuthPwdLockInfo==null){
                        infoAuthPwdLockInfo=new AuthPwdLockInfo();
                    }
                    infoAuthPwdLockInfo.setLock(1);
                    infoAuthPwdLockInfo.setTip(message);
                    UserSession.getInstance().setAuthPwdLockInfo(context,infoAuthPwdLockInfo );
                }

                PasswordVerifyDialog.this.statusText.setText(message);
                // Progress -1 puts the button into its error state.
                PasswordVerifyDialog.this.submitButton.setProgress(-1);
                PasswordVerifyDialog.this.titleLayout.postDelayed(new VerifyFailRunnable(this, message), 500L);
            }
        }
    }

    public interface PasswordVerifyListener {
        void onVerified(String password, String ensign);
    }
}
