/*
 * Shows the About screen: the version line, six clickable rows, and an automatic update check as
 * soon as it is created. onClick branches on the view id to start a manual update check, open the
 * app market, open the intro page, copy the QQ or WeChat ID and offer to open that app, or list
 * the hotline. checkUpdate serves both the creation path and the row. It passes its auto flag to
 * both the checker and the callback, so each can tell a silent check from a user-started one.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.upgrade.UpgradeChecker;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;

public class AboutUsActivity extends UserInfoActivity implements View.OnClickListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_rp);
        super.setTitle(R.string.me_about_us_title);

        TextView productVerTxt = (TextView) findViewById(R.id.TextView_About_Us_ProductVersion);
        AppUtils.getBuildNumber(this);
        String versionBuild = "";
        String buildVer     = "";
        // A build suffix gets a leading dot, so build 123 would show as ".123" after the version
        // name.
        if (!StringUtils.isEmpty(buildVer))
        {
            versionBuild = new StringBuilder(".").append(buildVer).toString();
        }

        productVerTxt.setText(getString(R.string.version_msg,
                                        AppUtils.getVersionName(this),
                                        versionBuild));

        // set OnClickListener
        findViewById(R.id.RelativeLayout_About_Check_Update).setOnClickListener(this);
        findViewById(R.id.RelativeLayout_About_Rate).setOnClickListener(this);
        findViewById(R.id.RelativeLayout_About_51).setOnClickListener(this);
        findViewById(R.id.RelativeLayout_About_QQ).setOnClickListener(this);
        findViewById(R.id.RelativeLayout_About_Phone).setOnClickListener(this);
        findViewById(R.id.RelativeLayout_About_Weixin).setOnClickListener(this);

        // Passing true marks this as an automatic check, unlike the row click, which passes false.
        checkUpdate(true);
    }

    @Override
    public void onClick(View v)
    {
    	NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.RelativeLayout_About_Check_Update)
        {
            checkUpdate(false);
        }
        else if (v.getId() == R.id.RelativeLayout_About_Rate)
        {
            // openMarket reports false when no market app can handle the package, and a toast
            // tells the user.
            if (!AppUtils.openMarket(this, "com.alnevio.fund"))
            {
                UiHelper.showToast(this, false, R.string.me_detect_none_market_installed);
            }
        }
        else if (v.getId() == R.id.RelativeLayout_About_51)
        {
            // The intro URL goes through buildUrl with no extra parameters; an empty result means
            // no page is opened.
            String newUrl = HttpHelper.buildUrl("https://www.app.example/rp/rpd-intro/index.html", new ArrayList<>());
            if (!StringUtils.isEmpty(newUrl))
            {
                Intent intent = new Intent();
                intent.setClass(this, CommH5Activity.class);
                intent.putExtra("key_url", newUrl);
                intent.putExtra("title", "公司及产品介绍");
                intent.putExtra("back_key_finish", 1);
                startActivity(intent);
            }
        }
        else if (v.getId() == R.id.RelativeLayout_About_QQ)
        {
            String qqNumber = "1234567890";
            // The ID is copied before the dialog appears, so it stays on the clipboard whichever
            // button is chosen.
            AppUtils.copyToClipboard(this, qqNumber);
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitleText("QQ号已复制到剪切版!");
            dialog.setMessage("是否立即打开QQ?");
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("打开QQ");
            // Making the dialog non-cancelable forces an explicit choice between the two buttons.
            dialog.setCancelable(false);
            dialog.setOnButtonClickListener(new QqContactListener(this));
            dialog.show();
        }
        else if (v.getId() == R.id.RelativeLayout_About_Phone)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("客户热线");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_list_item);
            adapter.add("000-00000000");
            builder.setNegativeButton("取消", new CancelDialogListener(this));
            // Tapping the single number entry goes to DialPhoneListener, and the negative button
            // goes to CancelDialogListener.
            builder.setAdapter(adapter, new DialPhoneListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // AlertDialog creates its buttons only when it is shown, so getButton must follow
            // show() and may still return null.
            Button btn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (btn != null)
            {
                // 修改dialog取消按钮颜色
                btn.setTextColor(0xff157efb);
                // The size is in raw pixels and is not scaled for screen density; the colour is an
                // opaque ARGB value.
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34.f);
            }
        }
        else if (v.getId() == R.id.RelativeLayout_About_Weixin)
        {
            String weixinNumber = "示例公众号";
            AppUtils.copyToClipboard(this, weixinNumber);
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitleText("微信公众号已复制到剪切版!");
            dialog.setMessage("是否立即打开微信?");
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("打开微信");
            dialog.setCancelable(false);
            dialog.setOnButtonClickListener(new WeChatOpenListener(this));
            dialog.show();
        }
    }

    /**
     * Each call builds a new UpgradeChecker, so automatic and manual checks share no state.
     */
    private void checkUpdate(boolean auto)
    {
        UpgradeChecker checker = new UpgradeChecker(this);
        checker.setAutoCheck(auto);
        checker.check(new UpdateCheckCallback(this, auto));
    }
}
