/*
 * Loads a remote image into an ImageView through a fluent builder: with, then load, radius and
 * defaultOptions, then into. into shows the placeholder at once, fetches and decodes the URL on
 * the io scheduler, and sets a rounded drawable on the main thread.
 */
package com.nj.baijiayun.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.nj.baijiayun.module_public.R;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches an image off the main thread and sets it on an ImageView on the main thread.
 */
public class ImageLoader {
    /**
     * Used only to get the Resources that the rounded drawable is created against.
     */
    private final Context context;
    private String url;
    /**
     * The corner radius in pixels, passed to setCornerRadius; it stays 0, giving square corners,
     * unless radius is called.
     */
    private int radius;
    /**
     * A drawable resource id; 0 means no placeholder was asked for, and into then leaves the
     * view's current image alone.
     */
    private int placeholder;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader radius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Shows a placeholder while loading and when loading fails.
     */
    public ImageLoader defaultOptions() {
        placeholder = R.drawable.image_placeholder;
        return this;
    }

    public void into(ImageView view) {
        // The placeholder is set synchronously, before the fetch starts, so it shows for the whole
        // load.
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Observable.fromCallable(() -> {
            // try-with-resources closes the stream even when decoding throws. A null or malformed
            // url, a network failure, or bytes that decode to null all end up in the error handler
            // below.
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> view.setImageDrawable(rounded(bitmap)), error -> {
                });
    }

    private RoundedBitmapDrawable rounded(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
