/*
 * Shows the result of a deposit purchase: success picks the success or failure icon and title, and
 * the message appears below. Both values come from the Bundle or the Uri. initContent only reads
 * the fields, so it must run after whichever of those fills them.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.rptheme.activity.TitleBarActivity;
import com.u51.android.rpb.R;

/**
 * 定期购买
 */
public class TimeDepositBuyResultActivity extends TitleBarActivity {

    ImageView statusIcon;

    TextView titleView;

    TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_deposit_buy_result);

    }

    @Override
    public final void bindViews() {
        super.bindViews();
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        titleView = (TextView) findViewById(R.id.result_title);
        messageView =  (TextView) findViewById(R.id.result_message);
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.time_deposit_buy_result_title);
    }

    /**
     * These defaults stay in effect when neither initFromBundle nor handleIntentData runs.
     */
    private boolean success = true;
    private String message = "";

    /**
     * 从Bundle中获取数据。
     *
     * @param args 数据容器。
     */
    @Override
    public final void initFromBundle(Bundle args) {

        // A Bundle without "success" yields false, replacing the default true.
        success = args.getBoolean("success",false);

        message = args.getString("msg");
    }

    /**
     * 处理Uri中的数据
     *
     * @param uri 数据容器。
     */
    @Override
    public final void handleIntentData(Uri uri) {
        // Only a value of 1 counts as success; any other number means failure.
        success = getQueryInt(uri,"success") == 1;
        message = getQueryString(uri,"msg");
    }

    @Override
    public final void initContent() {
        statusIcon.setImageResource(
                success ?
                        R.mipmap.ic_result_success : R.mipmap.ic_result_failure
        );

        titleView.setText(
                success ? R.string.buy_success : R.string.buy_failure
        );

        messageView.setText(message);
    }
}
