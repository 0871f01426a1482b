package com.alnevio.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class TextViewUtil {

    /**
     * setTextOrHide: if the text is empty, will set the text view as GONE, or set the TextView VISIBLE and set the text
     */
    public static void setTextOrHide(TextView aTv, CharSequence aText) {
        // A null view is ignored.
        if (aTv == null) {
            return;
        }
        // Null or empty text hides the view with GONE, which frees its layout space. The old text
        // is left in place.
        if (TextUtils.isEmpty(aText)) {
            aTv.setVisibility(View.GONE);
        } else {
            aTv.setText(aText);
            aTv.setVisibility(View.VISIBLE);
        }
    }

}
