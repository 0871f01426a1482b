/*
 * Caches typefaces by asset path so each font file is loaded once per process.
 */
package com.alnevio.yitulivenessdetect.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
    private static Hashtable<String, Typeface> cache = new Hashtable();

    public static Typeface getTypeface(Context context, String assetPath) {
        Typeface tf = (Typeface)cache.get(assetPath);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Exception e) {
                // A failed load returns null without caching, so the next call for that path tries
                // again.
                return null;
            }

            cache.put(assetPath, tf);
        }

        return tf;
    }
}
