/*
 * Drives a checklist screen with three imports: contacts, Dianshang and Yunyingshang. Progress is
 * read from UserDataCache into improveTaskInfo, and refreshStatus redraws every row from it. Each
 * import reports back through its own path: a contact-upload callback, the Dianshang helper, or an
 * activity result for request 103. onActivityResult sets the flags, writes them back to the cache
 * and redraws. Once all three are done and not overdue, refreshStatus returns RESULT_OK and
 * finishes.
 */
package com.alnevio.fund.activities.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.card.TaobaoBindHelper;
import com.alnevio.fund.activities.h5.YunyingshangAuthActivity;
import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.torrizo.banka.rp.model.BankaPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class LoanZhiliaoActivity extends UserInfoActivity implements View.OnClickListener {

    private Button btnImportContact; // 导入通讯录
    private Button btnImportDianshang; // 导入电商网站
    private Button btnImportYunyingshang; // 导入运营商网站
    private TextView tvContactStatus; // 通讯录状态
    private TextView tvDianshangStatus; // 电商网站状态
    private TextView tvYunyingshangStatus; // 运营商网站状态
    /**
     * Cached progress flags for the three imports; loaded in onCreate, changed and saved back in
     * onActivityResult, and read by refreshStatus.
     */
    public ImproveTaskInfo improveTaskInfo;

    /**
     * Helper for the Dianshang import; onActivityResult forwards every result to it, onRestart
     * resumes it and onDestroy shuts down its executor.
     */
    private TaobaoBindHelper authHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_zhiliao);
        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText("资料核实");
        // The title bar's back area is handled by ZhiliaoFinishClickListener rather than the
        // default back behaviour.
        titleLayout.getLeftLayout().setOnClickListener(new ZhiliaoFinishClickListener(this));
        btnImportContact = (Button) findViewById(R.id.Btn_Import_Contact);
        btnImportDianshang = (Button) findViewById(R.id.Btn_Import_Dianshang);
        btnImportYunyingshang = (Button) findViewById(R.id.Btn_Import_Yunyingshang);
        tvContactStatus = (TextView) findViewById(R.id.TextView_Import_Contact_Status);
        tvDianshangStatus = (TextView) findViewById(R.id.TextView_Import_Dianshang_Status);
        tvYunyingshangStatus = (TextView) findViewById(R.id.TextView_Import_Yunyingshang_Status);
        btnImportContact.setOnClickListener(this);
        btnImportDianshang.setOnClickListener(this);
        btnImportYunyingshang.setOnClickListener(this);
        // Progress comes from the local cache, not from a network call made by this screen.
        UserDataCache userDataCache = new UserDataCache(this);
        improveTaskInfo = userDataCache.getImprove();
        // Without cached progress the screen toasts and finishes; refreshStatus below still runs
        // and leaves every row at its unfinished default because of its null guard.
        if (improveTaskInfo == null) {
            UiHelper.showToast(this, false, "网络数据有问题，请重试");
            finish();
        }

        refreshStatus(false, false);
        // Created after the initial redraw, with this activity passed as both constructor
        // arguments.
        authHelper = new ZhiliaoBankCardCallback(this, this);
    }

    /**
     * Redraws the three rows from improveTaskInfo. Each row is first reset to unfinished with its
     * button enabled; a finished task then gets a check icon and a disabled button. For Dianshang
     * and Yunyingshang, an overdue flag, or a failure when the matching argument is true and the
     * task is unfinished, replaces that with a label and re-enables the button. Example: Dianshang
     * finished but overdue shows the expired label with its button enabled.
     */
    final void refreshStatus(boolean checkDianshangFail, boolean checkYunyingshangFail) {
        // Resetting everything first means a row drops its icon and disabled state when its cached
        // flag is cleared.
        btnImportContact.setEnabled(true);
        btnImportDianshang.setEnabled(true);
        btnImportYunyingshang.setEnabled(true);
        tvContactStatus.setText("未完成");
        tvDianshangStatus.setText("未完成");
        tvYunyingshangStatus.setText("未完成");
        tvContactStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvDianshangStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvYunyingshangStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (improveTaskInfo != null) {
            // Contact completion is the string "1"; any other value, null included, leaves the row
            // unfinished.
            if ("1".equals(improveTaskInfo.getIsAddContact())) {
                tvContactStatus.setText("");
                tvContactStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rp_zhiliao_checked, 0, 0, 0);
                btnImportContact.setEnabled(false);
            }
            if (improveTaskInfo.isDianShangFinish()) {
                tvDianshangStatus.setText("");
                tvDianshangStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rp_zhiliao_checked, 0, 0, 0);
                btnImportDianshang.setEnabled(false);
            }

            // Checked after the finish test, so an overdue flag overrides the check icon and lets
            // the user import again.
            if (improveTaskInfo.isDianshangOverdue()) {
                // 认证已过期
                tvDianshangStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvDianshangStatus.setText("认证已过期");
                btnImportDianshang.setEnabled(true);
            }
            
            // The caller passes true only for a non-OK result of that import, and the label
            // appears only while the task is still unfinished.
            if (!improveTaskInfo.isDianShangFinish() && checkDianshangFail) {
                tvDianshangStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvDianshangStatus.setText("认证失败");
                btnImportDianshang.setEnabled(true);
            }

            if (improveTaskInfo.isYunYingFinish()) {
                tvYunyingshangStatus.setText("");
                tvYunyingshangStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rp_zhiliao_checked, 0, 0, 0);
                btnImportYunyingshang.setEnabled(false);
            }

            if (improveTaskInfo.isYunYingOverdue()) {
                // 认证已过期
                tvYunyingshangStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvYunyingshangStatus.setText("认证已过期");
                btnImportYunyingshang.setEnabled(true);
            }
            
            if (!improveTaskInfo.isYunYingFinish() && checkYunyingshangFail) {
                tvYunyingshangStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvYunyingshangStatus.setText("认证失败");
                btnImportYunyingshang.setEnabled(true);
            }

            // 全部完成，返回给主页面
            if (("1".equals(improveTaskInfo.getIsAddContact()))
                    && (improveTaskInfo.isDianShangFinish() && !improveTaskInfo.isDianshangOverdue())
                    && (improveTaskInfo.isYunYingFinish() && !improveTaskInfo.isYunYingOverdue())) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 102 updates the Dianshang flags, and 103, which onClick uses for the
        // Yunyingshang screen, updates the Yunyingshang flags.
        if (requestCode == 102) {
            // On success the task is marked finished and not overdue and saved to the cache, so a
            // later onCreate sees it; other result codes redraw with that row's failure flag.
            if (resultCode == RESULT_OK) {
                improveTaskInfo.setDianShangFinish(true);
                improveTaskInfo.setDianshangOverdue(false);
                new UserDataCache(getApplicationContext()).setImprove(improveTaskInfo);
                refreshStatus(false, false);
            } else {
                refreshStatus(true, false);
            }
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                improveTaskInfo.setYunYingFinish(true);
                improveTaskInfo.setYunYingOverdue(false);
                new UserDataCache(getApplicationContext()).setImprove(improveTaskInfo);
                refreshStatus(false, false);
            } else {
                refreshStatus(false, true);
            }
        }
        // Every result, including 102 and 103, is also passed to the helper after this activity's
        // own handling.
        authHelper.onActivityResult(requestCode, resultCode , intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because authHelper is assigned only at the end of onCreate.
        if (authHelper != null) {
            authHelper.shutdownExecutor();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back from being stopped.
        authHelper.resumeBind();
    }

    @Override
    public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.Btn_Import_Contact) {
            // Contact upload needs a session; without user info the tap does nothing, and the
            // outcome arrives through ZhiliaoContactUploadCallback.
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                String userId = userInfo.getUserId();
                String token = userInfo.getToken();
                ContactUploader contactUploader = new ContactUploader(this);
                contactUploader.setListener(new ZhiliaoContactUploadCallback(this));
                String[] params = {userId, token};
                contactUploader.upload();
            }
        } else if (id == R.id.Btn_Import_Dianshang) {
            authHelper.bindTaobao();
        } else if (id == R.id.Btn_Import_Yunyingshang) {
            UserInfo info = UserSession.getInstance().getUserInfo();
            // The user record, id and token are stored in BankaPrefs under the keys
            // CurrentUserInfo, UserId and Token before the auth screen is started.
            BankaPrefs.saveBankaValue(LoanZhiliaoActivity.this, "CurrentUserInfo",
                    UserApi.userInfoToJson(info));

            BankaPrefs.saveBankaValue(LoanZhiliaoActivity.this, "UserId", info.getUserId());
            BankaPrefs.saveBankaValue(LoanZhiliaoActivity.this, "Token", info.getToken());

            Intent intent = new Intent();
            intent.setClass(LoanZhiliaoActivity.this, YunyingshangAuthActivity.class);
            intent.putExtra("back_key_finish", 2);
            // The result returns to onActivityResult as request 103.
            startActivityForResult(intent, 103);
        }
    }
}
