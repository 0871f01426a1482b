package com.u51.android.rpb.activity.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.standin.WalletUsers;
import com.u51.android.rpb.R;
import com.u51.android.rpb.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestSuccessActivityTest {

    /** Opens the page as the recharge and withdraw screens do, with the order's answer as "info". */
    private InvestSuccessActivity open(String info) {
        Intent intent = new Intent(Screens.host(), InvestSuccessActivity.class);
        intent.putExtra("info", info);
        return Robolectric.buildActivity(InvestSuccessActivity.class, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aRechargeShowsItsThreeStepsTheTipAndTheExpertLink() throws Exception {
        WalletUsers.ready("100.00");
        InvestSuccessActivity activity = open("{\"type\":1,\"state\":0,\"rpb_tip\":\"资金已转入存钱罐\","
                + "\"steps\":[{\"step\":\"3\",\"title\":\"收益到账\",\"tip\":\"后天\"},{\"step\":\"1\",\"title\":\"充值成功\",\"tip\":\"今天\"},"
                + "{\"step\":\"2\",\"title\":\"开始计算收益\",\"tip\":\"明天\"}],\"expertButton\":{\"showButton\":true}}");

        assertEquals(View.VISIBLE, activity.processingLayout.getVisibility());
        assertEquals(View.GONE, activity.pendingLayout.getVisibility());
        assertEquals("充值成功", text(activity.step1Title));
        assertEquals("开始计算收益", text(activity.step2Title));
        assertEquals("后天", text(activity.step3Tip));
        assertEquals("资金已转入存钱罐", text(activity.rpbTip));
        TextView date = (TextView) activity.findViewById(R.id.progress_date);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Screens.until(() -> date.getText().toString().endsWith(today));

        activity.expertButton.performClick();
        Uri link = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        Uri page = Uri.parse(link.getQueryParameter("url"));
        assertEquals(Uri.parse(H5Constants.RP_EXPERT_H5.getUrl()).getPath(), page.getPath());

        activity.titleToolbar.findViewById(ThemeResources.IdRes.rightViewId).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWithdrawalShowsItsTwoStepsWithoutTheExpertButton() {
        InvestSuccessActivity activity = open("{\"type\":2,\"state\":0,\"steps\":[{\"step\":\"1\",\"title\":\"取现申请成功\","
                + "\"tip\":\"今天\"},{\"step\":\"2\",\"title\":\"预计到账\",\"tip\":\"2小时内\"}],\"expertButton\":{\"showButton\":false}}");

        assertEquals(View.VISIBLE, activity.pendingLayout.getVisibility());
        assertEquals(View.GONE, activity.processingLayout.getVisibility());
        assertEquals("取现申请成功", text(activity.type2Step1Title));
        assertEquals("2小时内", text(activity.type2Step2Tip));
        assertEquals(View.GONE, activity.expertButton.getVisibility());
    }
}
