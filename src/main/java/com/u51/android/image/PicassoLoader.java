/*
 * Implements ImageLoader as a thin wrapper around a single Picasso RequestCreator, and returns
 * itself from each builder step so the calls can be chained.
 */
package com.u51.android.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PicassoLoader implements ImageLoader<RequestCreator> {

    private Picasso picasso;
    /**
     * Assigned by load. placeholder, resize and into all dereference it, so load must be called
     * before any of them.
     */
    private RequestCreator request;

    /**
     * Must run before load, because load uses the Picasso instance stored here; ImageUtils.with
     * calls it right after construction.
     */
    public final ImageLoader init(Context context) {
        this.picasso = Picasso.with(context);
        return this;
    }

    @Override
    public final ImageLoader load(String url) {
        this.request = this.picasso.load(url);
        return this;
    }

    @Override
    public final ImageLoader placeholder(int rId) {
        this.request.placeholder(rId);
        return this;
    }

    @Override
    public final ImageLoader resize(int width, int height) {
        this.request.resize(width, height);
        return this;
    }

    @Override
    public final void into(ImageView imageView) {
        this.request.into(imageView);
    }
}
