/*
 * Shows a single message chosen by autoId. The id comes from the launching URI's query or, after
 * recreation, from saved state, and initContent sends it in a detail request whose response
 * MessageDetailCallback writes into the title, time and content views. autoId must be set before
 * initContent runs, because that is when it is copied into the request.
 */
package com.u51.android.rpb.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.rpapi.model.cmd.bean.requst.message.MessageDetailRequest;
import com.alnevio.rpapi.message.MessageDetailApi;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.u51.android.rpb.R;

public class MessageDetailActivity extends TitleBarActivity {

    private long autoId;

    TextView titleView;
    TextView timeView;
    TextView contentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
    }


    @Override
    public final void bindViews() {
        super.bindViews();
        titleView = (TextView) findViewById(R.id.message_title);
        timeView = (TextView) findViewById(R.id.message_detail_time);
        contentView = (TextView) findViewById(R.id.message_detail_content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving autoId lets initFromBundle restore it after the activity is recreated, so the
        // same message is requested again.
        outState.putLong("autoId", autoId);
    }

    @Override
    public final void handleIntentData(Uri uri) {
        autoId = getQueryLong(uri, "autoId");
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent.
        autoId = bundle.getLong("autoId");
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.user_message_detail);
    }

    @Override
    public final void initContent() {
        MessageDetailRequest request = new MessageDetailRequest();
        request.setAutoId(autoId);
        MessageDetailApi api = new MessageDetailApi(this);
        api.setRequest(request);
        // The activity serves both as the callback's target and as its dialog provider.
        api.subscribePrimary(new MessageDetailCallback(this, this));
    }

    @Override
    public final void onResumeHook() {
    }
}
