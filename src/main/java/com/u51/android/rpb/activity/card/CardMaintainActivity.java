/*
 * Shows a maintenance notice whose title and tips come from the launching bundle under
 * maintain_title and maintain_tips. The same keys are written back in onSaveInstanceState so a
 * recreated screen restores them, and initContent displays the values.
 */
package com.u51.android.rpb.activity.card;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.rptheme.activity.TitleBarActivity;
import com.u51.android.rpb.R;

public class CardMaintainActivity extends TitleBarActivity {

    TextView titleView;
    TextView tipsView;

    /**
     * These defaults last only if initFromBundle is not called; a bundle missing a key sets that
     * field to null, since Bundle.getString returns null for absent keys.
     */
    private String tips = "";

    private String title = "系统维护中";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_maintain);
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle("维护说明");
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        titleView = (TextView) findViewById(R.id.tv_maintain_title);
        tipsView = (TextView) findViewById(R.id.tv_maintain_tips);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        tips = bundle.getString("maintain_tips");
        title = bundle.getString("maintain_title");
    }

    @Override
    public final void handleIntentData(Uri uri) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("maintain_tips", tips);
        outState.putString("maintain_title", title);
    }

    @Override
    public final void initContent() {
        titleView.setText(title);
        tipsView.setText(tips);
    }

}
