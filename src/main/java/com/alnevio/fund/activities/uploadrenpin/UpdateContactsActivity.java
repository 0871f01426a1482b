package com.alnevio.fund.activities.uploadrenpin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

/**
 * Screen for importing or refreshing the user's contacts; the wording depends on whether contacts
 * were already imported.
 */
public class UpdateContactsActivity extends UserInfoActivity
    implements View.OnClickListener
{
    private int contactCount;
    private int updateMode;

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_update_contacts_rp);
        Intent localIntent = getIntent();
        // is_up equal to 1 means contacts were already imported; any other value is treated as a
        // first import.
        this.updateMode = localIntent.getIntExtra("is_up", 0);
        this.contactCount = localIntent.getIntExtra("contact_count", 0);
        // Saved state overrides the intent extras so values survive recreation.
        if (paramBundle != null)
        {
            this.updateMode = paramBundle.getInt("is_up");
            this.contactCount = paramBundle.getInt("contact_count");
        }
        String str = "通讯录";
        // In update mode the title gets the "更新" prefix.
        if (1 == this.updateMode)
            str = "更新" + str;
        super.setTitleText(str);
        TextView localTextView1 = (TextView)findViewById(R.id.TextView_Contacts_Bind_Account);
        TextView localTextView2 = (TextView)findViewById(R.id.TextView_Contacts_Tip);
        TextView localTextView3 = (TextView)findViewById(R.id.TextView_Contacts_Submit);
        // The change row is the only click target this activity handles.
        findViewById(R.id.RelativeLayout_Contacts_Change).setOnClickListener(this);
        if (1 == this.updateMode)
        {
            localTextView1.setText("你已导入通讯录：" + this.contactCount);
            localTextView2.setText("本操作只会在原记录上增加新的数据");
            localTextView3.setText("更新通讯录");
        }
        else
        {
            localTextView1.setText("你未导入通讯录");
            localTextView3.setText("马上导入");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle paramBundle)
    {
        super.onSaveInstanceState(paramBundle);
        paramBundle.putInt("is_up", this.updateMode);
        paramBundle.putInt("contact_count", this.contactCount);
    }

    @Override
    public void onClick(View paramView)
    {
        NBSEventTrace.onClickEvent(paramView);
        if (paramView.getId() == R.id.RelativeLayout_Contacts_Change)
        {
            MobclickAgent.onEvent(this, "设置_通讯录_更新");
            // Without a network a toast is shown and no upload starts.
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
                    UpdateContactsFinishCallback localUpdateContactsFinishCallback = new UpdateContactsFinishCallback(this);
                    // On completion the callback sets RESULT_OK and closes this screen.
                    localContactUploader.setListener(localUpdateContactsFinishCallback);
                    String[] arrayOfString = new String[2];
                    arrayOfString[0] = str1;
                    arrayOfString[1] = str2;
                    localContactUploader.upload();
                }
            }
        }
    }
}
