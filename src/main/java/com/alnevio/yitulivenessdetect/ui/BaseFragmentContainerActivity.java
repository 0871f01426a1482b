package com.alnevio.yitulivenessdetect.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.alnevio.fund.R;

/**
 * 只放一个Fragment的页面，子类给出Fragment
 */
public abstract class BaseFragmentContainerActivity extends FragmentActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.yitu_fragment_container);
        setContentView(container);
        // 页面重建时FragmentManager已恢复原来的Fragment
        if (getSupportFragmentManager().findFragmentById(R.id.yitu_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.yitu_fragment_container, createFragment()).commit();
        }
    }
}
