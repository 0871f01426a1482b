package com.alnevio.fund.activities.uploadrenpin;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

/**
 * Prompt screen for linking a Weibo account; same first-import rules as the contacts prompt.
 */
public class UploadWeiboActivity extends UserInfoActivity
    implements View.OnClickListener
{
    private com.sina.weibo.sdk.auth.sso.SsoHandler sinaAuth;
    int firstImport;
    /**
     * After a successful link, WeiboFinishCallback receives the notification.
     */
    private WeiboLinkTask.OnLinkedListener authListener = new WeiboFinishCallback(this);
    private com.sina.weibo.sdk.auth.AuthInfo weiboAuth;

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Forwards activity results to the auth helper so it can complete the login that opened
        // another activity.
        if (this.sinaAuth != null)
            this.sinaAuth.authorizeCallBack(paramInt1, paramInt2, paramIntent);
    }

    @Override
    public void onBackPressed()
    {
        // During first import back is ignored.
        if (this.firstImport != 1)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_upload_weibo_rp);
        this.firstImport = getIntent().getIntExtra("first_import", 0);
        // Saved state overrides the intent extra after recreation.
        if (paramBundle != null)
            this.firstImport = paramBundle.getInt("first_import", this.firstImport);
        super.initTitle();
        TitleLayout localTitleLayout = super.getTitleLayout();
        localTitleLayout.setCenterText(R.string.renpint_see_weibo_friends_renpin);
        localTitleLayout.setCenterTextColor(getResources().getColor(R.color.rp_text_color_dull_gray));
        localTitleLayout.setTitleBackground(R.drawable.rp_transparent_drawable);
        // The back icon appears only outside first import.
        if (this.firstImport != 1)
        {
            localTitleLayout.setLeftIcon(R.drawable.rp_icon_back_black);
            WeiboFinishClickListener localWeiboFinishClickListener = new WeiboFinishClickListener(this);
            localTitleLayout.getLeftLayout().setOnClickListener(localWeiboFinishClickListener);
        }
        findViewById(R.id.Button_Upload_Weibo).setOnClickListener(this);
        TextView localTextView = (TextView)findViewById(R.id.TextView_Upload_Later);
        String str = localTextView.getText().toString();
        SpannableString localSpannableString = new SpannableString(str);
        int i = str.length();
        localSpannableString.setSpan(new UnderlineSpan(), 0, i, 0);
        localTextView.setText(localSpannableString);
        // The "later" link works only on first import and is otherwise hidden (View.GONE).
        if (this.firstImport == 1)
            localTextView.setOnClickListener(this);
        else
            localTextView.setVisibility(8);
    }

    @Override
    public void onClick(View paramView)
    {
        NBSEventTrace.onClickEvent(paramView);
        if (paramView.getId() == R.id.Button_Upload_Weibo)
        {
            MobclickAgent.onEvent(this, "查看微博_马上去看");
            Logger.debug();
            // The auth objects are built once and reused on later taps so onActivityResult
            // forwards to the same instance.
            if (this.sinaAuth == null)
            {
                // The redirect address and scope list must match what the Weibo app registration
                // expects, or authorisation fails.
                com.sina.weibo.sdk.auth.AuthInfo localb = new com.sina.weibo.sdk.auth.AuthInfo(this, AppKeys.shareAppId, "http://www.site.example/service/user/sinalogin.ashx", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                this.weiboAuth = localb;
                com.sina.weibo.sdk.auth.sso.SsoHandler locala_2 = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, this.weiboAuth);
                this.sinaAuth = locala_2;
            }
            com.sina.weibo.sdk.auth.sso.SsoHandler locala_21 = this.sinaAuth;
            WeiboAuthListener localWeiboAuthListener = new WeiboAuthListener();
            locala_21.authorize(localWeiboAuthListener);
            return;
        }
        if (paramView.getId() == R.id.TextView_Upload_Later)
        {
            MobclickAgent.onEvent(this, "查看微博_跳过");
            // Skipping on first import opens the main screen on tab 0; otherwise this screen
            // simply closes.
            if (this.firstImport == 1)
            {
                Intent localIntent = new Intent();
                localIntent.putExtra("tab_index", 0);
                localIntent.setClass(this, MainFragmentActivity.class);
                startActivity(localIntent);
            }
            finish();
        }
    }

    /**
     * Receives the Weibo authorisation outcome for this activity.
     */
    final class WeiboAuthListener
        implements com.sina.weibo.sdk.auth.WeiboAuthListener
    {
        WeiboAuthListener()
        {
        }

        @Override
        public final void onCancel()
        {
            Logger.debug();
        }

        /**
         * Called with the authorisation bundle; every field is read as a string and copied into a
         * token.
         */
        @Override
        public final void onComplete(Bundle paramBundle)
        {
            new StringBuilder("权限认证返回值=").append(paramBundle.toString());
            Logger.debug();
            WeiboOauth2AccessToken localWeiboOauth2AccessToken = new WeiboOauth2AccessToken();
            String str1 = paramBundle.getString("_weibo_transaction");
            String str2 = paramBundle.getString("access_token");
            String str3 = paramBundle.getString("refresh_token");
            String str4 = paramBundle.getString("expires_in");
            String str5 = paramBundle.getString("_weibo_appPackage");
            String str6 = paramBundle.getString("com.sina.weibo.intent.extra.NICK_NAME");
            String str7 = paramBundle.getString("userName");
            String str8 = paramBundle.getString("uid");
            String str9 = paramBundle.getString("com.sina.weibo.intent.extra.USER_ICON");
            localWeiboOauth2AccessToken.setWeiboTransaction(str1);
            localWeiboOauth2AccessToken.setToken(str2);
            localWeiboOauth2AccessToken.setRefreshToken(str3);
            localWeiboOauth2AccessToken.setExpiresIn(str4);
            localWeiboOauth2AccessToken.setWeiboAppPackage(str5);
            localWeiboOauth2AccessToken.setNickname(str6);
            localWeiboOauth2AccessToken.setUsername(str7);
            localWeiboOauth2AccessToken.setUid(str8);
            localWeiboOauth2AccessToken.setUserIcon(str9);
            // An invalid session is dropped silently: nothing is saved or linked.
            if (localWeiboOauth2AccessToken.isSessionValid())
            {
                // The token is stored locally before the server link runs.
                AccountPrefs.saveWeiboToken(UploadWeiboActivity.this, localWeiboOauth2AccessToken);
                new StringBuilder("mAccessToken.getToken() ").append(localWeiboOauth2AccessToken.getToken());
                Logger.debug();
                // Assumes a logged-in user; a null user info would fail here.
                UserInfo localUserInfo = UserSession.getInstance().getUserInfo();
                UserInfoActivity localUserInfoActivity = UploadWeiboActivity.this;
                WeiboLinkTask localWeiboLinkTask = new WeiboLinkTask(localUserInfoActivity, localWeiboOauth2AccessToken);
                WeiboLinkTask.OnLinkedListener localOnLinkedListener = UploadWeiboActivity.this.authListener;
                localWeiboLinkTask.setLinkListener(localOnLinkedListener);
                String[] arrayOfString = new String[2];
                arrayOfString[0] = localUserInfo.getUserId();
                arrayOfString[1] = localUserInfo.getToken();
                // The task takes user id then token, in that order.
                localWeiboLinkTask.execute(arrayOfString);
            }
        }

        @Override
        public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException paramWeiboException)
        {
            Logger.debug();
            UiHelper.showToast(UploadWeiboActivity.this, true, R.string.login_weibo_auth_fail);
        }
    }
}
