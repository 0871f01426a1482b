package com.u51.android.rpb.activity;

import android.net.Uri;
import android.os.Bundle;

import com.alnevio.rptheme.activity.BaseActivity;
import com.u51.android.rpb.R;
import com.u51.android.rpb.fragment.InvestFragment;

/**
 * Home screen that hosts InvestFragment. The base-class hooks below are left empty on purpose.
 */
public class RpbHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpb_home);
        // Adds a new fragment on every onCreate, including re-creation after a configuration
        // change.
        showFragment(R.id.fragment_container, new InvestFragment());
    }

    @Override
    public final void initFromBundle(Bundle savedInstanceState) {

    }

    @Override
    public final void handleIntentData(Uri uri) {

    }

    @Override
    public final void initTitleBar() {

    }

    @Override
    public final void initContent() {

    }
}
