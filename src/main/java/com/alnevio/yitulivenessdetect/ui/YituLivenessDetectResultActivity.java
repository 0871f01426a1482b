/*
 * Result page host: the base container shows the YituLivenessDetectResultFragment that
 * createFragment returns.
 */
package com.alnevio.yitulivenessdetect.ui;

import android.support.v4.app.Fragment;

public class YituLivenessDetectResultActivity extends BaseFragmentContainerActivity {

    @Override
    protected final Fragment createFragment() {
        return new YituLivenessDetectResultFragment();
    }


}
