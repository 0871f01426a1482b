/*
 * Shows the screen that follows a successful first-charge verification. It fetches success info in
 * the background with the session's user id and token, then fills a banner image and an HTML tip
 * from the result. The skip action in the title closes the screen through CloseClickListener. The
 * apply button opens the charge screen with a preset amount of 100 and finishes this one. The
 * protocol link builds a request URL that carries the user's id and token and opens it in
 * CommH5Activity.
 */
package com.alnevio.fund.activities.bank.pre;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.invest.InvestChongzhiActivity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestSuccessInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 首次充值认证成功页面
 */
public class FirstChargeActivity extends UserInfoActivity implements
        View.OnClickListener {

    private TextView tipsText;

    private Button applyButton;

    private ImageView bannerImage;
    // 运营图片异步下载组件
    private com.novoda.imageloader.core.ImageManager imageLoader;
    // 图片加载显示参数
    private com.novoda.imageloader.core.model.ImageTagFactory imageDisplayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_activite);

        // The image manager and tag factory must exist before ChargeInfoTask finishes, because
        // onPostExecute uses both to load the banner; the transparent drawable is the placeholder
        // given to the tag factory.
        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(this);
        imageDisplayOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(this,
                R.drawable.rp_transparent_drawable);

        super.initTitle();
        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText("认证成功");
        titleLayout.setRightText("跳过");
        // The colour is ARGB: full alpha with RGB 6cb4ff.
        titleLayout.setRightTextColor(0xff6cb4ff);

        titleLayout.getRightLayout()
                .setOnClickListener(new CloseClickListener(this));

        applyButton = (Button) findViewById(R.id.Button_Apply_Chongzhi);
        tipsText = (TextView) findViewById(R.id.TextView_Chongzi_Tips);
        bannerImage = (ImageView) findViewById(R.id.ImageView_Activite);

        applyButton.setOnClickListener(this);
        findViewById(R.id.TextView_Agree_Protocol).setOnClickListener(this);
        // A logged-in session is required: getUserInfo must return a user here, whose id and token
        // become params[0] and params[1] of the task.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        new ChargeInfoTask().execute(new String[]{userInfo.getUserId(),
                userInfo.getToken()});
    }

    /**
     * Runs InvestApi.getInvestSuccessInfo off the UI thread and updates the views when it
     * completes; the progress dialog is shown in onPreExecute and closed first thing in
     * onPostExecute.
     */
    final class ChargeInfoTask extends AsyncTask {

        Dialog progressDialog;
        String tip;

        @Override
        protected final Object doInBackground(Object[] params) {
            // The params array is the String[] built in onCreate, ordered user id then token.
            String[] strArr = (String[]) params;
            return InvestApi.getInvestSuccessInfo(strArr[0], strArr[1]);
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(FirstChargeActivity.this, null,
                    "正在获取数据，请稍后...");
        }

        @Override
        protected final void onPostExecute(Object obj) {
            CmdResponse response = (CmdResponse) obj;
            super.onPostExecute(response);
            UiHelper.dismissDialog(progressDialog);
            // Three outcomes: a null response gives a network-error toast, code "0" with data
            // fills the banner and tip, and any other code shows the server message.
            if (response == null) {
                UiHelper.showToast(FirstChargeActivity.this, true,
                        R.string.rp_network_error);
            } else if ("0".equals(response.getCode())) {
                InvestSuccessInfo info = (InvestSuccessInfo) response.getData();
                if (info == null) {
                    // A success without data returns early, so the tips view keeps the visibility
                    // set by its layout.
                    return;
                } else {
                    tip = info.getTip();
                    // With a banner URL the image is tagged for the loader, which downloads it
                    // asynchronously; an empty URL falls back to the transparent drawable.
                    if (!StringUtils.isEmpty(info.getBanner())) {
                        bannerImage
                                .setTag(imageDisplayOptions.build(
                                        info.getBanner(),
                                        FirstChargeActivity.this.context));
                        imageLoader.getLoader().load(bannerImage);
                    } else {
                        bannerImage
                                .setImageResource(R.drawable.rp_transparent_drawable);
                    }
                }
            } else {
                UiHelper.showToast(FirstChargeActivity.this, true, response.getMsg());
            }
            // The tip is rendered as HTML and shown only when the server supplied one; after a
            // failed request tip is still null and the tips view is hidden.
            if (tip != null) {
                tipsText.setText(Html.fromHtml(StringUtils.nullToEmpty(tip)));
                tipsText.setVisibility(View.VISIBLE);
            } else {
                tipsText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to NBSEventTrace before it is handled.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.Button_Apply_Chongzhi: {
                Intent intent = new Intent();
                intent.setClass(this, InvestChongzhiActivity.class);
                // The preset amount goes as the double 100 under init_amount, and this screen
                // finishes right after starting the charge screen with request code 100.
                intent.putExtra("init_amount", 100d);
                startActivityForResult(intent, 100);
                finish();
            }
            break;
            case R.id.TextView_Agree_Protocol: {
                UserInfo user = UserSession.getInstance().getUserInfo();

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The data map stays empty, so the JSON request carries only the user id, the
                // token, the command code and the version.
                HashMap<String, String> data = new HashMap<String, String>();
                String jsonParam = CmdJsonBuilder.buildRequest(
                        user.getUserId(), user.getToken(), "B000082",
                         "1.0.0", data);
                // The JSON request is sent as a single "data" query parameter on the agreement
                // page URL.
                params.add(new BasicNameValuePair("data", jsonParam));
                String url = HttpHelper.buildUrl(ApiUrls.rpdServiceUrl
                        + "/rpbaggrement.htm?", params);
                // If building the URL yields an empty string, no page opens.
                if (!StringUtils.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.setClass(context, CommH5Activity.class);
                    intent.putExtra("key_url", url);
                    intent.putExtra("title", "理财服务协议");
                    // The title and back_key_finish set to 1 are passed as extras to
                    // CommH5Activity along with the URL.
                    intent.putExtra("back_key_finish", 1);
                    startActivity(intent);
                }
            }
            break;
        }
    }
}
