package com.syrelio.driver.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.syrelio.driver.R;

/**
 * @describe  GlideEngine
 *
 * 图片加载类
 */
public class GlideEngine implements ImageEngine {

    /**
     * The private constructor and holder class give one shared instance. The JVM creates it on the
     * first getInstance call, and class initialization makes that thread-safe.
     */
    private GlideEngine() {
    }

    private static final class InstanceHolder {
        static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Load image
     * @param context 上下文
     * @param url 图片地址
     * @param imageView imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Every method returns early when ActivityCompatHelper.assertValidRequest rejects the
        // context, so no Glide request is made for it.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);

    }

    /**
     * Load a 180x180 image with placeholder
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The size is fixed at 180 by 180 here, whatever the size of the target view.
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * Load image size
     *
     * @param context   上下文
     * @param imageView imageView
     * @param url       图片地址
     * @param width     宽度
     * @param height    高
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The caller chooses the size; width and height go to override unchanged.
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Load a 200x200 image with placeholder
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The size is fixed at 200 by 200 here.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Both lifecycle calls go through the same context check, so a rejected context leaves its
        // RequestManager untouched.
        Glide.with(context).pauseRequests();
    }

    /**
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
