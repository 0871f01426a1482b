/*
 * Text transformation that either displays the source text unchanged or replaces it with a fixed
 * four-asterisk mask. Which one it does is chosen once, by the flag passed at construction.
 */
package com.alnevio.fund.activities.invest;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

final class AmountMaskTransformation implements TransformationMethod {

    AmountMaskTransformation(InvestFragment fragment, boolean flag) {
        this.fragment = fragment;
        showAmount = flag;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charsequence, boolean flag,
            int i, Rect rect) {

    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence result;
        // Only the displayed text is swapped and the view keeps the real value, so "1,234.00"
        // renders as **** whenever showAmount is false.
        if (showAmount) {
            result = source;
        } else {
            result = "****";
        }
        return result;
    }

    /**
     * Final, so toggling the mask means setting a new instance on the view.
     */
    final boolean showAmount;
    final InvestFragment fragment;
}
