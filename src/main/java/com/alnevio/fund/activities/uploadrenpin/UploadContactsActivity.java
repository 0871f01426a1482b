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
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

/**
 * Prompt screen asking the user to upload contacts; on a first import it must be completed or
 * skipped, not backed out of.
 */
public class UploadContactsActivity extends UserInfoActivity
    implements View.OnClickListener
{
    /**
     * 1 marks the first-import flow; any other value is the normal flow.
     */
    int firstImport;

    @Override
    public void onBackPressed()
    {
        // During first import back is swallowed, so the user leaves only by uploading or tapping
        // "later".
        if (this.firstImport != 1)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_upload_contacts_rp);
        this.firstImport = getIntent().getIntExtra("first_import", 0);
        // Saved state overrides the intent extra after recreation.
        if (paramBundle != null)
            this.firstImport = paramBundle.getInt("first_import");
        super.initTitle();
        TitleLayout localTitleLayout = super.getTitleLayout();
        localTitleLayout.setCenterText(R.string.renpin_see_contacts_friends_renpin);
        localTitleLayout.setCenterTextColor(getResources().getColor(R.color.rp_text_color_dull_gray));
        localTitleLayout.setTitleBackground(R.drawable.rp_transparent_drawable);
        // The back icon in the title bar appears only outside first import, matching the
        // onBackPressed rule.
        if (this.firstImport != 1)
        {
            localTitleLayout.setLeftIcon(R.drawable.rp_icon_back_black);
            UploadContactsCloseListener localUploadContactsCloseListener = new UploadContactsCloseListener(this);
            localTitleLayout.getLeftLayout().setOnClickListener(localUploadContactsCloseListener);
        }
        findViewById(R.id.Button_Upload_Contacts).setOnClickListener(this);
        TextView localTextView = (TextView)findViewById(R.id.TextView_Upload_Later);
        String str = localTextView.getText().toString();
        SpannableString localSpannableString = new SpannableString(str);
        // Underlines the whole "later" label, from 0 to its full length.
        int i = str.length();
        localSpannableString.setSpan(new UnderlineSpan(), 0, i, 0);
        localTextView.setText(localSpannableString);
        // The "later" link works only on first import; otherwise it is hidden (8 is View.GONE).
        if (this.firstImport == 1)
            localTextView.setOnClickListener(this);
        else
            localTextView.setVisibility(8);
    }

    @Override
    protected void onSaveInstanceState(Bundle paramBundle)
    {
        super.onSaveInstanceState(paramBundle);
        paramBundle.putInt("first_import", this.firstImport);
    }

    @Override
    public void onClick(View paramView)
    {
        NBSEventTrace.onClickEvent(paramView);
        if (paramView.getId() == R.id.Button_Upload_Contacts)
        {
            MobclickAgent.onEvent(this, "查看通讯录_马上去看");
            // Without a network only a toast is shown.
            if (!AppUtils.isNetworkAvailable(this))
            {
                UiHelper.showToast(this, true, "没有连接上网络，请先打开网络连接");
            }
            else
            {
                UserInfo localUserInfo = UserSession.getInstance().getUserInfo();
                // With no logged-in user the click does nothing.
                if (localUserInfo != null)
                {
                    String str1 = localUserInfo.getUserId();
                    String str2 = localUserInfo.getToken();
                    ContactUploader localContactUploader = new ContactUploader(this);
                    ContactsUploadFinisher localContactsUploadFinisher = new ContactsUploadFinisher(this);
                    // When the upload finishes, the finisher handles what comes next.
                    localContactUploader.setListener(localContactsUploadFinisher);
                    String[] arrayOfString = new String[2];
                    arrayOfString[0] = str1;
                    arrayOfString[1] = str2;
                    localContactUploader.upload();
                }
            }
        }
        else if (paramView.getId() == R.id.TextView_Upload_Later)
        {
            MobclickAgent.onEvent(this, "查看通讯录_跳过");
            // Skipping on first import goes to the main screen first, then closes this one so back
            // does not return here.
            startMainActivity();
            finish();
        }
    }

    /**
     * Opens the main screen on tab 0.
     */
    final void startMainActivity()
    {
        UserSession.getInstance();
        Intent localIntent = new Intent();
        localIntent.setClass(this, MainFragmentActivity.class);
        localIntent.putExtra("tab_index", 0);
        startActivity(localIntent);
    }
}
