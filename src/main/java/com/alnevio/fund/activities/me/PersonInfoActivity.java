/*
 * Shows the user's profile: nickname, phone, contact count, weibo binding, email, bank card count
 * and avatar. The title and avatar come from the "name" and "avatar" intent extras, or from saved
 * state when the name extra is missing. The other fields come from the cached PersonInfo, rendered
 * by updatePersonInfo while UserInfoTask is started with the user id and token. Rows open the
 * weibo, mobile and contacts screens with request codes 11 to 13, and a RESULT_OK return reruns
 * UserInfoTask. Other results go to the avatar picker and the weibo SSO handler. A connection
 * listener is added in onCreate and removed in onDestroy, and needsRefresh carries a bank-row
 * click over to the next onResume.
 */
package com.alnevio.fund.activities.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.MultiBankCardActivity;
import com.alnevio.fund.activities.me.setting.ChangeMobileActivity;
import com.alnevio.fund.activities.me.setting.ChangeWeiboActivity;
import com.alnevio.fund.activities.uploadrenpin.UpdateContactsActivity;
import com.alnevio.fund.api.usecase.home.LogoutUseCase;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.global.EventDispatcher.EventListener;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.image.ImagePicker;
import com.alnevio.fund.image.AvatarPicker;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.fund.data.model.me.PersonInfo;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.CommonDialog;
import com.alnevio.fund.widget.TitleLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人信息界面
 */
public class PersonInfoActivity extends UserInfoActivity implements View.OnClickListener {
    /**
     * Built lazily with weiboAuth on the first weibo bind attempt and reused afterwards.
     */
    private com.sina.weibo.sdk.auth.AuthInfo weiboAuthInfo;
    private com.sina.weibo.sdk.auth.sso.SsoHandler weiboAuth;

    CircleAvatarView avatarView;

    private String name;
    private String avatar;

    PersonInfo personInfo;
    /**
     * Receives unhandled activity results only when it is non-null.
     */
    AvatarPicker imageLoaderHelper;

    /**
     * Added to the connection notifier in onCreate and removed in onDestroy. The pairing matters
     * because the listener holds this activity.
     */
    private EventListener accountListener = new ConnectionStateListener(this);

    ImagePicker.ImagePickerCallback imageCallback = new AvatarImageCallback(this);

    /**
     * Set by a bank-row click and cleared by onResume, which then reloads the profile once.
     */
    boolean needsRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_info);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        avatar = intent.getStringExtra("avatar");

        // Saved state is used only when the name extra is missing, and then both values come from
        // it. If the intent has a name but no avatar, the avatar stays null.
        if (name == null && savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            avatar = savedInstanceState.getString("avatar");
        }

        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.person_title_layout);
        // nullToEmpty keeps a missing name from reaching the title as null.
        titleLayout.setCenterText(StringUtils.nullToEmpty(name));
        titleLayout.setLeftIcon(R.drawable.back);
        titleLayout.getLeftLayout().setOnClickListener(new BackClickListener(this));

        avatarView = (CircleAvatarView) findViewById(R.id.avatar);
        AvatarPicker.loadAvatar(this, avatarView, avatar);

        LocalDataStore dataStore = new LocalDataStore(this);
        // The cached PersonInfo may be null; updatePersonInfo and onClick both handle that case.
        personInfo = dataStore.getPersonInfo();

        // The cached profile is drawn first, and UserInfoTask below is started with the current
        // account's id and token.
        updatePersonInfo();

        AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
        String userId = accountInfo.getUserId();
        String token = accountInfo.getToken();
        UserInfoTask userInfoTask = new UserInfoTask(this);
        userInfoTask.executeTask(new String[] { userId, token });

        findViewById(R.id.avatar_row).setOnClickListener(this);
        findViewById(R.id.info_weibo_row).setOnClickListener(this);
        findViewById(R.id.mobile_row).setOnClickListener(this);
        findViewById(R.id.change_password_row).setOnClickListener(this);
        findViewById(R.id.address_row).setOnClickListener(this);
        findViewById(R.id.unbind_from_weibo).setOnClickListener(this);
        findViewById(R.id.bind_bank).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);

        // Registered last in onCreate; the matching removal in onDestroy keeps the notifier from
        // holding this activity after it is gone.
        AppServices.getInstance().getConnectionNotifier().addListener(accountListener);
    }

    /**
     * 加载失败时提示重试或退出
     */
    void showRetryDialog(String message) {
        // No dialog is shown once the activity is finishing, since it could not be displayed on a
        // closing window.
        if (!isFinishing()) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage(message);
            dialog.setLeftButtonText("退出");
            dialog.setRightButtonText("重试");
            // Not cancelable, so the user must choose between exit and retry.
            dialog.setCancelable(false);
            dialog.setOnButtonClickListener(new RetryDialogListener(this));
            dialog.show();
        }
    }

    /**
     * Views are looked up on every call, so this can be rerun whenever personInfo is replaced.
     */
    final void updatePersonInfo() {
        TextView userNick = (TextView) findViewById(R.id.user_nick);
        TextView userMobile = (TextView) findViewById(R.id.user_mobile);
        TextView userAddress = (TextView) findViewById(R.id.user_address);
        TextView weiboStatus = (TextView) findViewById(R.id.info_weibo_status);
        ImageView weiboArrow = (ImageView) findViewById(R.id.info_weibo_arrow);
        TextView weiboLabel = (TextView) findViewById(R.id.weibo_label);
        ImageView weiboIcon = (ImageView) findViewById(R.id.weibo_icon);
        TextView cardCount = (TextView) findViewById(R.id.card_count);
        TextView email = (TextView) findViewById(R.id.user_email);

        // With no profile, every view keeps its current content.
        if (personInfo != null) {
            userNick.setText(StringUtils.nullToEmpty(personInfo.getName()));
            userMobile.setText(StringUtils.nullToEmpty(personInfo.getPhone()));
            userAddress.setText("" + personInfo.getTxlCount());
            // Here a non-empty wbName means bound, whereas the weibo click branch judges by the
            // bank card's weiboId.
            if (!StringUtils.isEmpty(personInfo.getWbName())) {
                weiboStatus.setVisibility(View.VISIBLE);
                weiboArrow.setVisibility(View.INVISIBLE);
                weiboStatus.setText("已完成");
                // ARGB colours: opaque blue for done and opaque grey for not done.
                weiboStatus.setTextColor(0xFF157EFB);
                // Removing these listeners does not clear the clickable flag, and the unbound
                // branch does not put them back.
                findViewById(R.id.unbind_from_weibo).setOnClickListener(null);

                weiboLabel.setText(personInfo.getWbName());
                weiboIcon.setVisibility(View.INVISIBLE);
                findViewById(R.id.info_weibo_row).setOnClickListener(null);
            } else {
                weiboStatus.setVisibility(View.VISIBLE);
                weiboArrow.setVisibility(View.INVISIBLE);
                weiboStatus.setText("未完成");
                weiboStatus.setTextColor(0xFFA0A0A0);

                weiboLabel.setText("未认证");
                weiboIcon.setVisibility(View.INVISIBLE);
            }

            // The email view is written only for a non-empty email; otherwise it keeps its current
            // text.
            if (!StringUtils.isEmpty(personInfo.getEmail())) {
                email.setText(personInfo.getEmail());
            }

            cardCount.setText("" + personInfo.getCardsNum());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the task starts, so one bank-row click causes exactly one
        // reload.
        if (needsRefresh) {
            needsRefresh = false;

            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            String userId = accountInfo.getUserId();
            String token = accountInfo.getToken();
            UserInfoTask userInfoTask = new UserInfoTask(this);
            userInfoTask.executeTask(new String[] { userId, token });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when a recreated activity's intent has no name extra.
        outState.putString("name", name);
        outState.putString("avatar", avatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11, 12 and 13 are the weibo-change, mobile and contacts screens; the profile reloads
        // only on RESULT_OK.
        if (requestCode == 11 || requestCode == 12 || requestCode == 13) {
            if (resultCode == RESULT_OK) {
                AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
                String userId = accountInfo.getUserId();
                String token = accountInfo.getToken();
                UserInfoTask userInfoTask = new UserInfoTask(this);
                userInfoTask.executeTask(new String[] { userId, token });
            }
        } else {
            // Every other code goes to both the avatar picker and the SSO handler, if each exists,
            // so each of them must ignore results it did not request.
            if (imageLoaderHelper != null) {
                imageLoaderHelper.onActivityResult(requestCode, resultCode, data);
            }

            if (weiboAuth != null) {
                weiboAuth.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppServices.getInstance().getConnectionNotifier().removeListener(accountListener);
    }

    @Override
    public void onClick(View v) {
        // Until a profile is cached, every row, including logout, ignores clicks.
        if (personInfo == null) {
            return;
        }
        if (v.getId() == R.id.avatar_row) {
            // 上传头像
            PhotoSelectDialog avatarPickerDialog = new PhotoSelectDialog(this);
            avatarPickerDialog.setSelectListener(new AvatarPickListener(this));
            avatarPickerDialog.show();
        } else if (v.getId() == R.id.info_weibo_row) {
            // Weibo identity prompting applies only while wbName is empty.
            if (StringUtils.isEmpty(personInfo.getWbName())) {
                AppUtils.showDialog(this, new ClickIdentityAuthListener(this));
            }
        } else if (v.getId() == R.id.change_password_row) {
            // 微博
            MobclickAgent.onEvent(this, "\u8bbe\u7f6e_\u5fae\u535a");
            // A bound weiboId opens ChangeWeiboActivity with code 11; otherwise the lazily created
            // SSO handler starts authorization.
            BankCardInfo bankCardInfo = AppServices.getInstance().getBankCardInfo();

            if (bankCardInfo != null && !StringUtils.isEmpty(bankCardInfo.getWeiboId())) {
                Intent intent = new Intent();
                intent.setClass(this, ChangeWeiboActivity.class);
                startActivityForResult(intent, 11);
            } else {
                // 未绑定微博
                if (weiboAuth == null) {
                    weiboAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(this, AppKeys.weiboAppKey, "http://www.app-service.example/service/user/sinalogin.ashx",
                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                    weiboAuth = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, weiboAuthInfo);
                }

                weiboAuth.authorize(new WeiboBindListener(this));
            }
        } else if (v.getId() == R.id.mobile_row) {
            // 修改手机号
            MobclickAgent.onEvent(this, "\u8bbe\u7f6e_\u624b\u673a\u53f7");
            Intent changeMobileIntent = new Intent();
            changeMobileIntent.setClass(this, ChangeMobileActivity.class);
            startActivityForResult(changeMobileIntent, 12);
        } else if (v.getId() == R.id.address_row) {
            // 认证通讯录
            MobclickAgent.onEvent(this, "\u8bbe\u7f6e_\u901a\u8baf\u5f55");
            Intent intent = new Intent();
            intent.setClass(this, UpdateContactsActivity.class);
            if (personInfo != null) {
                // For example, txlCount 0 or below sends is_up 0, while 25 sends is_up 1 with
                // contact_count 25.
                int isUp = (personInfo.getTxlCount() <= 0) ? 0 : 1;
                int contactCount = personInfo.getTxlCount();
                intent.putExtra("is_up", isUp);
                intent.putExtra("contact_count", contactCount);
            }
            startActivityForResult(intent, 13);
        } else if (v.getId() == R.id.unbind_from_weibo) {
            AppUtils.showDialog(this, new UnbindListener(this));
        } else if (v.getId() == R.id.bind_bank) {
            // Set before either branch, so onResume reloads after the card list or after the
            // dialog path.
            needsRefresh = true;
            // Users with at least one card see the card list; users with none get a dialog
            // instead.
            if (personInfo != null && personInfo.getCardsNum() > 0) {
                Intent intent = new Intent();
                intent.setClass(this, MultiBankCardActivity.class);
                startActivity(intent);
            } else {
                AppUtils.showDialog(this, new BankCardListener(this));
            }
        } else if (v.getId() == R.id.logout) {
            // The callback receives this activity when it is created.
            RequestCallback callback = new RequestCallback(this);
            // The callback receives the start and the end of the logout.
            LogoutUseCase.doLogout(this, callback);
        }
    }
}
