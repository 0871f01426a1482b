/*
 * Static helpers that build a Picasso-backed loader on each call and show a URL in an ImageView.
 */
package com.u51.android.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * 图片库
 */
public final class ImageUtils {
    public static ImageLoader with(Context context) {
        return new PicassoLoader().init(context);
    }

    /**
     * Returns without doing anything if the view or context is null. A null or empty URL clears
     * the view with resource 0 instead of starting a load.
     */
    public static void display(Context context,String url, ImageView imageView) {
        if (imageView == null || context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(0);
        } else {
            ImageUtils.with(context).load(url).into(imageView);
        }
    }
}
