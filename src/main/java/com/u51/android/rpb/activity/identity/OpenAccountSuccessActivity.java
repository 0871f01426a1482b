/*
 * Screen shown after authentication succeeds. initContent starts the open-account query, whose
 * callback fills tipText and bannerImage, so bindViews must set those fields first. The main
 * button opens RechargeActivity with the amount "100" and closes this screen. The protocol link
 * opens a web page whose URL carries a JSON "data" parameter built from the user id, token, a
 * command name and a version. The toolbar's skip action also closes the screen.
 */
package com.u51.android.rpb.activity.identity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.common.QueryUtil;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.account.OpenAccountQuery;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.route.action.link.Links;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.u51.android.rpb.R;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenAccountSuccessActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Package-visible so OpenAccountInfoCallback can fill them.
     */
    TextView tipText;
    ImageView bannerImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_success);
    }

    @Override
    public final void handleIntentData(Uri uri) {

    }

    @Override
    public final void initFromBundle(Bundle bundle) {

    }

    @Override
    public final void bindViews() {
        super.bindViews();
        tipText = (TextView) findViewById(R.id.text);
        bannerImage = (ImageView) findViewById(R.id.banner);
    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        setOnClickById(R.id.button);
        setOnClickById(R.id.finance_service_protocol_text);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.button) {
            // 再充值100元
            Intent intent = new Intent();
            intent.setClass(getActivity(), RechargeActivity.class);
            // RechargeActivity reads the amount as a string under the "amount" key.
            intent.putExtra("amount", "100");
            startActivity(intent);
            // Closing after the start means back from the recharge screen does not return here.
            finish();
        } else if (id == R.id.finance_service_protocol_text) {
            // 理财协议
            Map<String, String> params = new HashMap<String, String>();
            // Example: "data" becomes a JSON object holding the name of B000082 as cmd, the
            // current userId and token, and version "1.0.0". QueryUtil then appends it to the
            // protocol page URL.
            params.put("data", buildRequestJson(CommonParams.getInstance().getUserId(), CommonParams.getInstance().getToken(), CmdConstants.B000082.name(), "1.0.0"));
            String url = QueryUtil.appendQuery(H5Constants.FINANCE_PROTOCOL.getUrl(), params);
            Links.openWebPageWithTitle(getActivity(), url, "理财服务协议");
        }
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle("认证成功");
        titleToolbar.setRightText("跳过");
        titleToolbar.setRightVisible(true);
        // SkipTitleBarListener closes this screen when the right-hand text is tapped.
        titleToolbar.setToolbarActions(new SkipTitleBarListener(this, this));
    }

    @Override
    public final void initContent() {
        new OpenAccountQuery(this).subscribePrimary(new OpenAccountInfoCallback(this, this));
    }

    private static String buildRequestJson(String userId, String token, String cmd, String version) {
        // Stays null if a JSONException is thrown. The stack trace is printed, and null is
        // returned to the caller.
        String res = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put("cmd", cmd);
            obj.put("userId", userId);
            obj.put("token", token);
            obj.put("version", version);
            // This turns the object into its JSON text.
            res = NBSJSONObjectInstrumentation.toString(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }
}
