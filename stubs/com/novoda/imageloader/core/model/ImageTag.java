/*
 * Stand-in for the novoda image loader's ImageTag (no jar served): what to load into a view, kept
 * in the view's tag.
 */
package com.novoda.imageloader.core.model;

public class ImageTag {

    private final String url;
    private final int defaultResourceId;
    private final int width;
    private final int height;

    ImageTag(String url, int defaultResourceId, int width, int height) {
        this.url = url;
        this.defaultResourceId = defaultResourceId;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getDefaultResourceId() {
        return defaultResourceId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
