/*
 * Fluent contract for an image request: load a URL, optionally set a placeholder and size, then
 * call into to display it.
 */
package com.u51.android.image;

import android.widget.ImageView;

/**
 * 图片加载
 */
public interface ImageLoader<T> {
    ImageLoader load(String url);

    ImageLoader placeholder(int rId);

    ImageLoader resize(int width, int height);

    void into(ImageView imageView);
}
