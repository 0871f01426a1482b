package com.alnevio.rptheme.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.ui.widget.ProtocolTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theRightButtonRunsItsListenerAndDismisses() {
        final List<String> clicks = new ArrayList<>();
        MessageDialog dialog = new MessageDialog.MessageDialogBuilder(activity)
                .setTitleText("")
                .setMessageText("确认提现？")
                .setRightButton("确定", v -> clicks.add("right"))
                .show();

        assertEquals(View.GONE, dialog.findViewById(ThemeResources.IdRes.titleView).getVisibility());
        assertEquals("确认提现？", ((TextView) dialog.findViewById(ThemeResources.IdRes.messageView)).getText().toString());
        dialog.rightButton.performClick();

        assertEquals("[right]", clicks.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theWheelKeepsTheLastSettledRowAndLocksConfirmWhileMoving() {
        WheelPickerDialog dialog = new WheelPickerDialog(activity);
        dialog.setItems(Arrays.asList("工商银行", "建设银行", "招商银行"));
        WheelPickerListener wheel = new WheelPickerListener(dialog);

        wheel.onScrollStateChanged(1);
        assertFalse(dialog.rightButton.isEnabled());
        wheel.onItemSelected(2, "招商银行");
        wheel.onScrollStateChanged(0);

        assertTrue(dialog.rightButton.isEnabled());
        assertEquals(2, dialog.getSelectedIndex());
    }

    @Test
    public void anAgreementTitleInTextOpensItsSignedPage() {
        ProtocolTextView text = new ProtocolTextView(activity);
        text.setText("同意《快捷支付服务协议》");
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);

        spans[0].onClick(text);

        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        Uri page = Uri.parse(intent.getData().getQueryParameter("url"));
        assertEquals("/app/agreement/quickPAY.html", page.getPath());
        assertEquals("快捷支付服务协议", intent.getData().getQueryParameter("title"));
    }
}
