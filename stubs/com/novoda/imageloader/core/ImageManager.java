/*
 * Stand-in for the novoda image loader's ImageManager (no jar served). One instance per process;
 * its loader reads the ImageTag that the caller put in the view's tag and loads that URL into the
 * view through Picasso, showing the tag's default image meanwhile and on failure, or only fetches
 * it into the cache.
 */
package com.novoda.imageloader.core;

import android.content.Context;
import android.widget.ImageView;

import com.novoda.imageloader.core.model.ImageTag;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageManager {

    private static ImageManager instance;

    private final Context context;
    private final Loader loader = new Loader();

    private ImageManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ImageManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageManager(context);
        }
        return instance;
    }

    public Loader getLoader() {
        return loader;
    }

    public final class Loader {

        public void load(ImageView view) {
            if (!(view.getTag() instanceof ImageTag)) {
                return;
            }
            ImageTag tag = (ImageTag) view.getTag();
            if (tag.getUrl() == null || tag.getUrl().length() == 0) {
                if (tag.getDefaultResourceId() != 0) {
                    view.setImageResource(tag.getDefaultResourceId());
                }
                return;
            }
            RequestCreator request = Picasso.with(context).load(tag.getUrl());
            if (tag.getDefaultResourceId() != 0) {
                request = request.placeholder(tag.getDefaultResourceId()).error(tag.getDefaultResourceId());
            }
            if (tag.getWidth() > 0 && tag.getHeight() > 0) {
                request = request.resize(tag.getWidth(), tag.getHeight()).centerInside();
            }
            request.into(view);
        }

        /**
         * Fetches the tag's image into the cache without showing it.
         */
        public void preload(ImageTag tag) {
            if (tag.getUrl() != null && tag.getUrl().length() > 0) {
                Picasso.with(context).load(tag.getUrl()).fetch();
            }
        }
    }
}
