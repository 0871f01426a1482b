/*
 * Shows a fixed success screen with a titled toolbar and a done button that closes it; it reads no
 * extras and fills no content at runtime.
 */
package com.u51.android.rpb.activity.card;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alnevio.rptheme.activity.TitleBarActivity;
import com.u51.android.rpb.R;

public class MultiCardOpenSuccessActivity extends TitleBarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_card_open_success);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {

    }

    @Override
    public final void handleIntentData(Uri uri) {

    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        // Registers btn_done so the base class delivers its clicks to onClick(int).
        setOnClickById(R.id.btn_done);
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.multi_card_open_success);
    }

    @Override
    public final void initContent() {

    }

    /**
     * The base activity's id-based click callback: the super call runs first, and then btn_done
     * finishes only this screen.
     */
    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.btn_done) {
            finish();
        }
    }

}
