package com.brinetec.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.brinetec.android.plugin.crypto.CipherUtil;
import com.brinetec.android.plugin.keyboard.ExpiryCallback;
import com.brinetec.android.plugin.keyboard.InputDialog;
import com.brinetec.android.plugin.keyboard.PasswordCallback;
import com.brinetec.android.plugin.keyboard.PasswordKeyboard;
import com.brinetec.android.plugin.keyboard.ShuffleCallback;
import com.brinetec.android.plugin.keyboard.ShuffleKeyboard;
import com.brinetec.android.plugin.settings.ConfigStore;
import com.brinetec.android.plugin.settings.PluginConfig;
import com.brinetec.android.plugin.util.PrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/*
 * 插件入口: 接收商户订单("upPay.Req")，在插件键盘上输入卡号与密码(信用卡为有效期与CVN)，
 * 提交插件服务器，并以调用方指定的广播("Broadcast")返回结果("upPay.Rsp")
 */
public class BrinetecPluginLoadingActivity extends Activity {
    /** Results the plug-in gives itself; every other code is the server's. */
    static final String CODE_BAD_ORDER = "1001";
    static final String CODE_NETWORK = "1002";

    private JSONObject order;
    private String broadcastAction;
    private String cardNo;
    private View rootView;
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = PrefsStore.getLayoutView(this, "brinetec_plugin_loading");
        setContentView(rootView);
        statusView = (TextView) PrefsStore.resolveView(rootView, this, "brinetec_loading_text");

        Intent intent = getIntent();
        broadcastAction = intent.getStringExtra("Broadcast");
        try {
            order = NBSJSONObjectInstrumentation.init(intent.getStringExtra("upPay.Req"));
            // "Environment" is the mode code of PluginConfig; the development host is not passed.
            PluginConfig.configure(intent.getStringExtra("Environment"), null, null);
            ConfigStore.init(PluginConfig.getPluginDir(getFilesDir().getPath()));
            PluginConfig.loadDomainIndex(this);
            PluginConfig.syncData(this);
            statusView.setText("支付金额：" + order.getString("Amount"));
        } catch (Exception e) {
            finishWithResult(CODE_BAD_ORDER, "订单信息有误");
            return;
        }

        // The keyboard is a popup, which needs the window attached first.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                PasswordKeyboard.show(BrinetecPluginLoadingActivity.this, rootView, "请输入银行卡号", 16, 19, null, true, true,
                        new PasswordCallback() {
                            @Override
                            public void onPasswordEntered(String digits) {
                                onCardEntered(digits.replace(" ", ""));
                            }
                        });
            }
        });
    }

    /**
     * A 16-digit card number is taken for a credit card, which is paid with its expiry date and
     * CVN; any other card with its six-digit PIN.
     */
    final void onCardEntered(String cardNo0) {
        cardNo = cardNo0;
        if (cardNo.length() == 16) {
            new InputDialog(this, 3, new ExpiryCallback() {
                @Override
                public void onConfirm(String month, String year, String cvn) {
                    pay("Expiry", month + year, "Cvn", cvn);
                }
            }).show();
        } else {
            ShuffleKeyboard.show(this, rootView, 6, 6, new ShuffleCallback() {
                @Override
                public void onPasswordEntered(String value) {
                    pay(null, null, "Pin", value);
                }
            });
        }
    }

    /**
     * Sends the order with the card, its secret encrypted with the server's PIN key, on a worker
     * thread. A server that cannot be reached is tried on the next domain while PluginConfig
     * allows a switch.
     */
    final void pay(final String plainKey, final String plainValue, final String secretKey, final String secret) {
        statusView.setText("正在支付...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String code = CODE_NETWORK;
                String desc = "网络连接失败";
                try {
                    JSONObject payment = NBSJSONObjectInstrumentation.init(NBSJSONObjectInstrumentation.toString(order));
                    payment.put("CardNo", cardNo);
                    if (plainKey != null) {
                        payment.put(plainKey, plainValue);
                    }
                    payment.put(secretKey, CipherUtil.rsaEncrypt(PluginConfig.getDataString("PinPKey"), secret));
                    payment.put("PinPKeyIndex", PluginConfig.getDataString("PinPKeyIndex"));
                    String answer = null;
                    do {
                        try {
                            answer = post(PluginConfig.getServerUrl(), NBSJSONObjectInstrumentation.toString(payment));
                        } catch (IOException e) {
                            answer = null;
                        }
                    } while (answer == null && PluginConfig.switchDomain());
                    if (answer != null) {
                        PluginConfig.saveDomainIndex(BrinetecPluginLoadingActivity.this);
                        JSONObject result = NBSJSONObjectInstrumentation.init(answer);
                        code = result.getString("RespCode");
                        desc = result.optString("RespDesc", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String code0 = code;
                final String desc0 = desc;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishWithResult(code0, desc0);
                    }
                });
            }
        }).start();
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("utf-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
            in.close();
            return new String(answer.toByteArray(), "utf-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Broadcasts {"respCode", "respDesc"} under the caller's action, then removes the plug-in's
     * leftover files and finishes.
     */
    final void finishWithResult(String code, String desc) {
        if (broadcastAction != null) {
            try {
                JSONObject response = new JSONObject();
                response.put("respCode", code);
                response.put("respDesc", desc);
                Intent result = new Intent(broadcastAction);
                result.putExtra("upPay.Rsp", NBSJSONObjectInstrumentation.toString(response));
                sendBroadcast(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PluginConfig.clearCacheAndFinish(this);
    }
}
