package com.u51.android.rpb.activity.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alnevio.standin.Accounts;
import com.alnevio.standin.WalletUsers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenAccountSuccessActivityTest {

    private OpenAccountSuccessActivity open() throws InterruptedException {
        OpenAccountSuccessActivity activity = Robolectric.buildActivity(OpenAccountSuccessActivity.class).setup().get();
        Screens.until(() -> activity.tipText.getText().toString().startsWith("开户成功"));
        return activity;
    }

    @Test
    public void theTipCountsTheCardsAndTheButtonOpensARechargeOfOneHundred() throws Exception {
        WalletUsers.ready("0");
        OpenAccountSuccessActivity activity = open();

        assertEquals("开户成功，已绑定1张银行卡，充值后即可开始赚取收益", activity.tipText.getText().toString());
        activity.findViewById(R.id.button).performClick();
        assertTrue(activity.isFinishing());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();

        assertEquals("100.00", recharge.amountEdit.getText().toString());
    }

    @Test
    public void theAgreementPageGetsTheSignedRequestForItsTerms() throws Exception {
        Accounts.Account account = WalletUsers.ready("0");
        OpenAccountSuccessActivity activity = open();

        activity.findViewById(R.id.finance_service_protocol_text).performClick();

        Uri link = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("理财服务协议", link.getQueryParameter("title"));
        Uri page = Uri.parse(link.getQueryParameter("url"));
        assertEquals("/app/agreement/licaiagreement.html", page.getPath());
        JsonObject data = JsonParser.parseString(page.getQueryParameter("data")).getAsJsonObject();
        assertEquals("B000082", data.get("cmd").getAsString());
        assertEquals(account.userId, data.get("userId").getAsString());
        assertEquals(account.token, data.get("token").getAsString());
    }
}
