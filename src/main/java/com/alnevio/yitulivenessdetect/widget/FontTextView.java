/*
 * TextView that sets a font from a bundled asset in every constructor, so it applies whether the
 * view is made in code or inflated from XML.
 */
package com.alnevio.yitulivenessdetect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description: 自定义文本组件
 */
public class FontTextView extends TextView {
    private Context context;

    public FontTextView(Context context) {
        super(context);
        this.context = context;
        applyTypeface();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyTypeface();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyTypeface();
    }

    /**
     * Applies the default typeface.
     */
    private void applyTypeface() {
        // TypefaceCache returns null if the asset can't be loaded, and that null goes to
        // setTypeface as it is.
        setTypeface(TypefaceCache.getTypeface(this.context, "fonts/51xyk.ttf"));
    }
}
