/*
 * Fluent wrapper around Glide that keeps the request manager and the current request in static
 * fields, so every caller shares one chain. Calls must go in this order: with, then a load method,
 * then any options, then into or intoTarget. Load methods need the manager set by with, and
 * options act on whatever request the last load stored. configure sets a Referer header, which is
 * attached only to http and https string URLs and to URL objects.
 */
package com.zenmevex.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.net.URL;

/**
 * 用法如：GlideUtils.getInstance().with(context).loadUrl("").into(imageView)
 */
public class GlideUtils {
    /**
     * Every load call replaces it and every option and into call reads it. Because it is static,
     * chains running at the same time overwrite each other.
     */
    public static DrawableTypeRequest request;
    public static RequestManager requestManager;
    private static String referer;
    private static LazyHeaders headers;
    private static boolean hasHeaders = false;

    private static GlideUtils instance;

    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    public static void configure(boolean hasReferer, String refererUrl) {
        hasHeaders = hasReferer;
        referer = refererUrl;
        // The headers are rebuilt on each call but used only while hasHeaders is true, so passing
        // hasReferer false leaves them unattached.
        headers = new LazyHeaders.Builder()
                .addHeader("Referer", referer)
                .build();
    }

    private GlideUrl buildGlideUrl(String url) {
        return hasHeaders ? new GlideUrl(url, headers) : new GlideUrl(url);
    }

    private GlideUrl buildGlideUrlFromUrl(URL url) {
        return hasHeaders ? new GlideUrl(url, headers) : new GlideUrl(url);
    }

    public GlideUtils with(Activity activity) {
        requestManager = Glide.with(activity);
        return this;
    }

    public GlideUtils with(Fragment fragment) {
        requestManager = Glide.with(fragment);
        return this;
    }


    public GlideUtils with(Context context) {
        requestManager = Glide.with(context);
        return this;
    }

    public GlideUtils with(FragmentActivity activity) {
        requestManager = Glide.with(activity);
        return this;
    }

    /**
     * Takes an androidx Fragment. with(Fragment) above takes the framework android.app.Fragment.
     */
    public GlideUtils with2(androidx.fragment.app.Fragment fragment){
        requestManager = Glide.with(fragment);
        return this;
    }
    public GlideUtils loadUri(Uri uri) {
        request = requestManager.load(uri);
        return this;
    }

    public GlideUtils loadFile(File file) {
        request = requestManager.load(file);
        return this;
    }

    public GlideUtils loadResource(Integer res) {
        request = requestManager.load(res);
        return this;
    }

    public GlideUtils loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            request = requestManager.load(buildGlideUrl(url));
        } else {
            request = requestManager.load(url);
        }
        return this;
    }

    public GlideUtils loadUrlObject(URL model) {
        // A null URL reaches Glide as a null model instead of being wrapped.
        request = requestManager.load(model != null ? buildGlideUrlFromUrl(model) : null);
        return this;
    }

    public GlideUtils loadBytes(byte[] model) {
        request = requestManager.load(model);
        return this;
    }

    public GlideUtils centerCrop() {
        request.centerCrop();
        return this;
    }

    public GlideUtils transform(Transformation<Bitmap>... bitmapTransformation) {
        // Calls the request's bitmapTransform. transformGif and bitmapTransform below call
        // transform instead.
        request.bitmapTransform(bitmapTransformation);
        return this;
    }

    public GlideUtils transformGif(Transformation<Bitmap>... bitmapTransformation) {
        request.transform(bitmapTransformation);
        return this;
    }

    public GlideUtils bitmapTransform(BitmapTransformation... transformations) {
        request.transform(transformations);
        return this;
    }

    public GlideUtils skipAnimation() {
        request.dontAnimate();
        return this;
    }

    public GlideUtils override(int width, int height) {
        request.override(width, height);
        return this;
    }

    public GlideUtils setPlaceholderResource(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    public GlideUtils setErrorResource(int resourceId) {
        request.error(resourceId);
        return this;
    }

    public GlideUtils setPlaceholderDrawable(Drawable drawable) {
        request.placeholder(drawable);
        return this;
    }

    public GlideUtils setErrorDrawable(Drawable drawable) {
        request.error(drawable);
        return this;
    }

    public GlideUtils into(ImageView view) {
        // Starts loading into the view. The stored request stays in place, so later option calls
        // still act on it.
        request.into(view);
        return this;
    }

    public GlideUtils intoTarget(Target target) {
        request.into(target);
        return this;
    }
}
