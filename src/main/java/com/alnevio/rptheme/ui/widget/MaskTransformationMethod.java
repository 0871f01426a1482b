/*
 * Display transformation for a text view: when not visible it shows the fixed four-star mask
 * whatever the real length, otherwise the source text unchanged; visibility is fixed at
 * construction.
 */
package com.alnevio.rptheme.ui.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class MaskTransformationMethod implements TransformationMethod {

    private boolean visible;

    public MaskTransformationMethod(boolean visible) {
        this.visible = visible;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return !visible ? "****" : source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
