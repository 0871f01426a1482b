/*
 * Shows one row per verification step on the rating screen (contacts, weibo, real info, credit,
 * identity, dianshang, yunying, friend tasks, bank import), each with a status text and an arrow.
 * onCreate makes this activity every row's click listener and starts UserStatusTask and
 * CreditStatusTask with the account's user id and token. It then loads the cached userInfo and
 * authFlags from LocalDataStore and renders them through the update methods. Each update method
 * flips a row between done (complete text, hidden arrow, listener removed, not clickable) and open
 * (empty text, arrow shown, listener restored). onClick dispatches on the view id and opens other
 * screens with request codes 100 to 104. onActivityResult reruns a task for those codes and passes
 * any other code to the weibo SSO handler.
 */
package com.alnevio.fund.activities.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.pre.IdentityAuthActivity;
import com.alnevio.fund.activities.h5.DianshangAuthActivity;
import com.alnevio.fund.activities.h5.ImportEbankActivity;
import com.alnevio.fund.activities.h5.YunyingshangAuthActivity;
import com.alnevio.fund.activities.rp.realinfo.FillInRealInfoActivity;
import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.json.JsonUtil;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.AuthFlags;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.umeng.analytics.MobclickAgent;
import com.torrizo.banka.rp.model.BankaPrefs;

/**
 * 提高人品主界面
 */
public class ImproveRPActivity extends UserInfoActivity implements View.OnClickListener {
    /**
     * Built together with weiboAuth on the first click of an unbound weibo row, then reused for
     * the rest of the activity's life.
     */
    private com.sina.weibo.sdk.auth.AuthInfo weiboAuthInfo;
    /**
     * Null until the weibo row is first used. onActivityResult checks it before forwarding
     * results, so unrelated request codes are dropped until then.
     */
    private com.sina.weibo.sdk.auth.sso.SsoHandler weiboAuth;

    /**
     * Set to the complete text or to empty by updateAuthStatus, depending on the contacts flag.
     */
    private TextView recordStatus;
    /**
     * Shows userInfo's contact count as plain digits; it is not changed by the done or open state.
     */
    private TextView recordCount;

    private TextView weiboStatus;
    
    private TextView friendStatus;
    private TextView realInfoStatus;
    private TextView creditStatus;
    private TextView identityStatus;
    private TextView dianshangStatus;
    private TextView yunyingStatus;

    /**
     * Row views are kept as fields so the update methods can detach or reattach this activity as
     * their listener after onCreate.
     */
    private View recordRow;
    private View weiboRow;
    
    private View friendRow;
    private View realInfoRow;
    private View creditRow;
    private View identityRow;
    private View dianshangRow;
    private View yunyingRow;
    
    /**
     * Built with this activity as its argument when the activity instance is created.
     */
    ContactUploader.UploadListener uploadListener = new ContactsUploadListener(this);
    /**
     * Cached task state from LocalDataStore. While it is null, updateAuthStatus and
     * updateCreditStatus change nothing and the rows keep their onCreate state.
     */
    ImproveTaskInfo userInfo;
    /**
     * Bit field read only by updateTaskStatus; null leaves the friend row as set up in onCreate.
     */
    AuthFlags authFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.improve_contacts);

        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCenterText(R.string.title_improve_rp);
        titleLayout.setLeftIcon(R.drawable.back);
        titleLayout.getLeftLayout().setOnClickListener(new BackClickListener(this));

        recordRow = findViewById(R.id.record_row);
        weiboRow = findViewById(R.id.weibo_row);
        
        friendRow = findViewById(R.id.friend_row);
        realInfoRow = findViewById(R.id.real_info_row);
        creditRow = findViewById(R.id.credit_row);
        identityRow = findViewById(R.id.identity_row);
        dianshangRow = findViewById(R.id.dianshang_row);
        yunyingRow = findViewById(R.id.yunying_row);
        
        // Every row gets this activity as its listener first, and the update methods later remove
        // it from the rows that are done. If the order were reversed, completed rows would become
        // clickable again.
        recordRow.setOnClickListener(this);
        weiboRow.setOnClickListener(this);
        
        friendRow.setOnClickListener(this);
        realInfoRow.setOnClickListener(this);
        creditRow.setOnClickListener(this);
        identityRow.setOnClickListener(this);
        dianshangRow.setOnClickListener(this);
        yunyingRow.setOnClickListener(this);
        
        // The bank row has no status view and is not touched by any update method, so it stays
        // clickable in every state.
        findViewById(R.id.bank_row).setOnClickListener(this);

        recordStatus = (TextView) findViewById(R.id.record_status);
        weiboStatus = (TextView) findViewById(R.id.weibo_status);
        recordCount = (TextView) findViewById(R.id.record_count);
        realInfoStatus = (TextView) findViewById(R.id.real_info_status);
        friendStatus = (TextView) findViewById(R.id.friend_status);
        creditStatus = (TextView) findViewById(R.id.credit_status);
        identityStatus = (TextView) findViewById(R.id.identity_status);
        dianshangStatus = (TextView) findViewById(R.id.dianshang_status);
        yunyingStatus = (TextView) findViewById(R.id.yunying_status);

        // Weibo state comes from AppServices bank card info rather than from the local store, so
        // this can run before userInfo is loaded.
        updateWeiboStatus();

        // getAccountInfo is used without a null check here, so opening this screen requires an
        // account to be present.
        AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
        String userId = accountInfo.getUserId();
        String token = accountInfo.getToken();

        UserStatusTask userStatusTask = new UserStatusTask(this);
        // Each task receives a two-element array in the order user id, token; the same order is
        // used for every task in this class.
        userStatusTask.executeTask(new String[] { userId, token });

        CreditStatusTask creditStatusTask = new CreditStatusTask(this);
        creditStatusTask.executeTask(new String[] { userId, token });
        
        LocalDataStore dataStore = new LocalDataStore(this);
        // The cached values are read after both tasks are started and are rendered right away
        // below.
        userInfo = dataStore.loadUserInfo();
        authFlags = dataStore.getAuthFlags();
        
        // The three renders read separate sources: userInfo for auth and credit, authFlags for the
        // friend row.
        updateAuthStatus();
        updateTaskStatus();
        updateCreditStatus();
    }

    /**
     * 绑定微博
     */
    final void updateWeiboStatus() {
        // A null bank card or an empty weiboId both count as not bound.
        BankCardInfo bankCardInfo = AppServices.getInstance().getBankCardInfo();

        if (bankCardInfo != null && !StringUtils.isEmpty(bankCardInfo.getWeiboId())) {
            // 已绑定微博
            weiboStatus.setText("已完成");
            findViewById(R.id.weibo_arrow).setVisibility(View.INVISIBLE);
            // Setting a null listener does not clear Android's clickable flag, so it is cleared
            // explicitly here. Reattaching a listener in the else branch sets clickable back to
            // true.
            weiboRow.setOnClickListener(null);
            weiboRow.setClickable(false);
        } else {
            weiboStatus.setText("");
            findViewById(R.id.weibo_arrow).setVisibility(View.VISIBLE);
            weiboRow.setOnClickListener(this);
        }
    }

    /**
     * 各项认证状态
     */
    final void updateAuthStatus() {
        // Every check below follows the same done/open pattern; only the flag and the views
        // differ.
        if (userInfo != null) {
            // Contacts count as uploaded only for the exact string "1". Null, "0" or any other
            // value leaves the row open, and putting the literal first avoids a null dereference.
            if ("1".equals(userInfo.getIsAddContact())) {
                // 已上传通讯录
                recordStatus.setText(R.string.complete_status);
                findViewById(R.id.record_arrow).setVisibility(View.INVISIBLE);
                recordRow.setOnClickListener(null);
                recordRow.setClickable(false);
            } else {
                recordStatus.setText("");
                findViewById(R.id.record_arrow).setVisibility(View.VISIBLE);
                recordRow.setOnClickListener(this);
            }

            // String concatenation turns the number into text, so a count of 0 shows "0" rather
            // than an empty field.
            recordCount.setText("" + userInfo.getContactCount());
            
            if (userInfo.isUserQuestionUp()) {
                realInfoStatus.setText(R.string.complete_status);
                realInfoRow.setOnClickListener(null);
                realInfoRow.setClickable(false);
                findViewById(R.id.real_info_arrow).setVisibility(View.INVISIBLE);
            } else {
                realInfoStatus.setText("");
                realInfoRow.setOnClickListener(this);
                findViewById(R.id.real_info_arrow).setVisibility(View.VISIBLE);
            }
            
            if (userInfo.isYunYingFinish()) {
                yunyingStatus.setText(R.string.complete_status);
                yunyingRow.setOnClickListener(null);
                yunyingRow.setClickable(false);
                findViewById(R.id.yunying_arrow).setVisibility(View.INVISIBLE);
            } else {
                yunyingStatus.setText("");
                yunyingRow.setOnClickListener(this);
                findViewById(R.id.yunying_arrow).setVisibility(View.VISIBLE);
            }
            
            if (userInfo.isDianShangFinish()) {
                dianshangStatus.setText(R.string.complete_status);
                dianshangRow.setOnClickListener(null);
                dianshangRow.setClickable(false);
                findViewById(R.id.dianshang_arrow).setVisibility(View.INVISIBLE);
            } else {
                dianshangStatus.setText("");
                dianshangRow.setOnClickListener(this);
                findViewById(R.id.dianshang_arrow).setVisibility(View.VISIBLE);
            }
            
            if (userInfo.isCertNoFinish()) {
                // 已绑定身份
                identityStatus.setText(R.string.complete_status);
                identityRow.setOnClickListener(null);
                identityRow.setClickable(false);
                findViewById(R.id.identity_arrow).setVisibility(View.INVISIBLE);
            } else {
                identityStatus.setText("");
                identityRow.setOnClickListener(this);
                findViewById(R.id.identity_arrow).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 好友互动任务
     */
    final void updateTaskStatus() {
        if (authFlags != null) {
            // 所有任务标志位均已置位
            if ((authFlags.getFlags() & 0x1111) == 4369) {
                friendRow.setOnClickListener(null);
                friendRow.setClickable(false);
                findViewById(R.id.friend_arrow).setVisibility(View.INVISIBLE);
                friendStatus.setText(R.string.complete_status);
            } else {
                friendRow.setOnClickListener(this);
                findViewById(R.id.friend_arrow).setVisibility(View.VISIBLE);
                friendStatus.setText("");
            }
        }
    }

    /**
     * 芝麻信用
     */
    final void updateCreditStatus() {
        // The credit row has no done state here: whenever userInfo exists it is reset to empty
        // text, a visible arrow and a listener.
        if (userInfo != null) {
            creditStatus.setText("");
            creditRow.setOnClickListener(this);
            findViewById(R.id.credit_arrow).setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void onResume() {
        // Nothing is refreshed on resume; statuses change only through onCreate and the tasks
        // started from onActivityResult.
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 matches the bank-row launch. The upload runs whatever resultCode is, so it also
        // runs when the import screen was cancelled.
        if (requestCode == 100) {
            // 导入网银返回
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            String userId = accountInfo.getUserId();
            String token = accountInfo.getToken();

            UploadContactsRunnable uploadRunnable = new UploadContactsRunnable(this, userId, token);
            // The upload runs on a new plain thread, off the UI thread; the runnable receives this
            // activity along with the credentials.
            new Thread(uploadRunnable).start();
        } else if (requestCode == 101) {
            // 填写真实信息
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            // Codes 101 to 104 each start a new UserStatusTask whatever the resultCode, with
            // credentials read again at this point.
            UserStatusTask userStatusTask = new UserStatusTask(this);
            userStatusTask.executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        } else if (requestCode == 102) {
            // 电商认证
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            UserStatusTask userStatusTask = new UserStatusTask(this);
            userStatusTask.executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        } else if (requestCode == 103) {
            // 运营商认证
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            UserStatusTask userStatusTask = new UserStatusTask(this);
            userStatusTask.executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        } else if (requestCode == 104) {
            // 身份认证
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            UserStatusTask userStatusTask = new UserStatusTask(this);
            userStatusTask.executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        } else {
            // Any code not in 100 to 104 is treated as a possible weibo SSO result.
            if (weiboAuth != null) {
                weiboAuth.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch first logs a MobclickAgent event with its own fixed event name, except the
        // identity row, which logs none.
        if (v.getId() == R.id.record_row) {
            // 认证通讯录
            MobclickAgent.onEvent(this, "\u6211_\u63d0\u5347\u989d\u5ea6_\u8bbf\u95ee\u901a\u8baf\u5f55");
            // This repeats the updateAuthStatus rule so that a click with the contacts flag
            // already "1" only shows a toast.
            if (userInfo != null && "1".equals(userInfo.getIsAddContact())) {
                UiHelper.showToast(ImproveRPActivity.this, true, "您已经上传过通讯录了！");
            } else {
                AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
                // Without account info the click does nothing; unlike the other branches, this one
                // checks for null.
                if (accountInfo != null) {
                    String userId = accountInfo.getUserId();
                    String token = accountInfo.getToken();

                    ContactUploader uploadTask = new ContactUploader(ImproveRPActivity.this);
                    // The listener is given the credentials captured at click time for the step
                    // that follows the upload.
                    uploadTask.setListener(new UploadDoneListener(this, userId, token));
                    uploadTask.upload();
                }
            }
        } else if (v.getId() == R.id.weibo_row) {
            // 认证微博
            MobclickAgent.onEvent(this, "\u6211_\u63d0\u5347\u989d\u5ea6_\u8bbf\u95ee\u5fae\u535a");
            BankCardInfo bankCardInfo = AppServices.getInstance().getBankCardInfo();

            // Same bound-or-not rule as updateWeiboStatus, checked again at click time against the
            // current bank card info.
            if (bankCardInfo != null && !StringUtils.isEmpty(bankCardInfo.getWeiboId())) {
                // 已绑定微博
                UiHelper.showToast(ImproveRPActivity.this, true, "您已经绑定过微博了！");
            } else {
                // 未绑定微博
                String appKey = AppKeys.weiboAppKey;

                // The handler is created once and reused, so the handler that receives the result
                // in onActivityResult is the one that started the authorization.
                if (weiboAuth == null) {
                    weiboAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(this, AppKeys.weiboAppKey,
                            "http://www.app-service.example/service/user/sinalogin.ashx",
                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                    weiboAuth = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, weiboAuthInfo);
                }

                weiboAuth.authorize(new WeiboLoginListener(this));
            }
        } else if (v.getId() == R.id.bank_row) {
            // 导入网银
            MobclickAgent.onEvent(this, "\u6211_\u63d0\u5347\u989d\u5ea6_\u5173\u8054\u8d22\u529b\u8d26\u6237");
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            if (accountInfo != null) {
                // The account is stored as JSON under "CurrentUserInfo" before ImportEbankActivity
                // starts; with no account, nothing is saved or started.
                BankaPrefs.saveBankaValue(this, "CurrentUserInfo", JsonUtil.toJson(accountInfo));

                Intent intent = new Intent();
                intent.setClass(this, ImportEbankActivity.class);
                startActivityForResult(intent, 100);
            }
        }  else if (v.getId() == R.id.friend_row) {
            MobclickAgent.onEvent(this, "\u6211_\u63d0\u5347\u989d\u5ea6_\u4e0e\u597d\u53cb\u4e92\u52a8");
            Intent intent = new Intent();
            // Started without a request code, so returning from TaskActivity triggers no refresh
            // here.
            intent.setClass(this, TaskActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.real_info_row) {
            MobclickAgent.onEvent(this, "\u6211_\u63d0\u5347\u989d\u5ea6_\u586b\u5199\u771f\u5b9e\u4fe1\u606f");
            Intent intent = new Intent();
            intent.setClass(this, FillInRealInfoActivity.class);
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.credit_row) {
            // 认证芝麻信用
            MobclickAgent.onEvent(this, "\u6211_\u63d0\u5347\u989d\u5ea6_\u829d\u9ebb\u4fe1\u7528");
            
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            // The credit row opens no screen directly; it runs CreditQueryTask with the current
            // credentials.
            CreditQueryTask queryTask = new CreditQueryTask(this);
            queryTask.executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        } else if (v.getId() == R.id.identity_row) {
            // 身份认证
            Intent intent = new Intent();
            intent.setClass(this, IdentityAuthActivity.class);
            startActivityForResult(intent, 104);
        } else if (v.getId() == R.id.dianshang_row) {
            // Besides the JSON account, user id and token are also saved under separate keys, with
            // no null check on the account.
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            BankaPrefs.saveBankaValue(this, "CurrentUserInfo", JsonUtil.toJson(accountInfo));
            BankaPrefs.saveBankaValue(ImproveRPActivity.this, "UserId", accountInfo.getUserId());
            BankaPrefs.saveBankaValue(ImproveRPActivity.this, "Token", accountInfo.getToken());
            
            Intent intent = new Intent();
            intent.setClass(this, DianshangAuthActivity.class);
            // Both H5 screens get back_key_finish set to 2; request codes 102 and 103 tell their
            // results apart in onActivityResult.
            intent.putExtra("back_key_finish", 2);
            startActivityForResult(intent, 102);
        } else if (v.getId() == R.id.yunying_row) {
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            BankaPrefs.saveBankaValue(this, "CurrentUserInfo", JsonUtil.toJson(accountInfo));
            BankaPrefs.saveBankaValue(ImproveRPActivity.this, "UserId", accountInfo.getUserId());
            BankaPrefs.saveBankaValue(ImproveRPActivity.this, "Token", accountInfo.getToken());
            
            Intent intent = new Intent();
            intent.setClass(this, YunyingshangAuthActivity.class);
            intent.putExtra("back_key_finish", 2);
            startActivityForResult(intent, 103);
        }
    }
}
