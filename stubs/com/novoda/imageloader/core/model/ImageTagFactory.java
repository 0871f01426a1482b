/*
 * Stand-in for the novoda image loader's ImageTagFactory (no jar served): builds the ImageTag for
 * a URL with the factory's default image and size.
 */
package com.novoda.imageloader.core.model;

import android.content.Context;

public class ImageTagFactory {

    private final int defaultImageResId;
    private int width;
    private int height;

    private ImageTagFactory(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public static ImageTagFactory newInstance(Context context, int defaultImageResId) {
        return new ImageTagFactory(defaultImageResId);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ImageTag build(String url, Context context) {
        return new ImageTag(url, defaultImageResId, width, height);
    }
}
