package com.brinetec.android.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alnevio.standin.StandIn;
import com.alnevio.standin.StandInServer;
import com.brinetec.android.plugin.settings.PluginConfig;
import com.brinetec.android.plugin.util.PrefsStore;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrinetecPluginLoadingActivityTest {

    private static final String ACTION = "com.alnevio.fund.yilian_repay";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<JSONObject> results = new ArrayList<>();
    private StandInServer server;
    private BrinetecPluginLoadingActivity activity;

    @Before
    public void start() {
        server = StandIn.server();
        PluginConfig.serverBase = server.url();
        server.pluginPayments.payments.clear();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    results.add(new JSONObject(intent.getStringExtra("upPay.Rsp")));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void stop() {
        PluginConfig.serverBase = null;
    }

    /** Starts the plug-in as LoanListActivity does. */
    private void startPlugin(String orderId, String amount) throws Exception {
        JSONObject order = new JSONObject();
        order.put("Version", "1.0.0");
        order.put("MerchantId", "502050001234");
        order.put("MerchOrderId", orderId);
        order.put("Amount", amount);
        order.put("TradeTime", "20261213101500");
        order.put("OrderId", "9" + orderId);
        order.put("Sign", "c2lnbg==");
        Intent intent = new Intent(app, BrinetecPluginLoadingActivity.class);
        intent.putExtra("upPay.Req", order.toString());
        intent.putExtra("Broadcast", ACTION);
        intent.putExtra("Environment", "01");
        ActivityController<BrinetecPluginLoadingActivity> controller =
                Robolectric.buildActivity(BrinetecPluginLoadingActivity.class, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
    }

    private PopupWindow keyboard() {
        return Shadows.shadowOf(app).getLatestPopupWindow();
    }

    private View key(View root, String id) {
        return PrefsStore.resolveView(root, activity, id);
    }

    private void typeCard(String cardNo) {
        View card = keyboard().getContentView();
        for (char digit : cardNo.toCharArray()) {
            key(card, "brinetec_digit_" + digit + "_hx").performClick();
        }
        key(card, "brinetec_digit_ok_hx").performClick();
    }

    private void typeShuffledPin(String pin) {
        View pad = keyboard().getContentView();
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < 10; i++) {
                Button button = (Button) key(pad, "brinetec_digit_" + i);
                if (button.getText().toString().equals(String.valueOf(digit))) {
                    button.performClick();
                    break;
                }
            }
        }
        key(pad, "brinetec_confirm_keyboard").performClick();
    }

    @Test
    public void takesAnOrderAndBroadcastsTheUnpaidAnswer() throws Exception {
        startPlugin("L20261213001", "100.00");
        assertTrue(keyboard().isShowing());

        typeCard("6222020200112233445");
        typeShuffledPin("123456");

        assertTrue(StandIn.awaitMain(() -> !results.isEmpty()));
        assertEquals("0001", results.get(0).getString("respCode"));
        assertTrue(activity.isFinishing());

        JsonObject payment = server.pluginPayments.payments.get(0);
        assertEquals("L20261213001", payment.get("MerchOrderId").getAsString());
        assertEquals("6222020200112233445", payment.get("CardNo").getAsString());
        // The PIN travels encrypted with the plug-in's PIN key.
        assertFalse(payment.get("Pin").getAsString().contains("123456"));
        assertEquals("1", payment.get("PinPKeyIndex").getAsString());
    }

    @Test
    public void aCreditCardIsPaidWithExpiryAndCvn() throws Exception {
        startPlugin("L20261213003", "20.00");
        typeCard("4392260012345678");

        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        EditText cvn = (EditText) key(dialog, "brinetec_cvn");
        // No expiry date yet: refused.
        cvn.setText("123");
        key(dialog, "brinetec_expiry_ok").performClick();
        assertTrue(server.pluginPayments.payments.isEmpty());

        key(dialog, "brinetec_expiry").performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 7, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        key(dialog, "brinetec_expiry_ok").performClick();

        assertTrue(StandIn.awaitMain(() -> !results.isEmpty()));
        assertEquals("0001", results.get(0).getString("respCode"));
        JsonObject payment = server.pluginPayments.payments.get(0);
        assertEquals("0830", payment.get("Expiry").getAsString());
        assertNotNull(payment.get("Cvn"));
    }

    @Test
    public void aServerThatCannotBeReachedGivesTheNetworkCode() throws Exception {
        // A loopback port that nothing listens on any more.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        PluginConfig.serverBase = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + socket.getLocalPort();
        startPlugin("L20261213004", "10.00");
        typeCard("6222020200112233445");
        typeShuffledPin("123456");

        assertTrue(StandIn.awaitMain(() -> !results.isEmpty()));
        assertEquals(BrinetecPluginLoadingActivity.CODE_NETWORK, results.get(0).getString("respCode"));
    }
}
