/*
 * Static helpers that route sizes and views through the shared DisplayScaler.INSTANCE and through
 * ViewAdapter. setDesignWidth writes to that shared instance, so it changes every later scaling
 * call in the process. The activity helpers hand the view to ViewAdapter.setContentView rather
 * than setting it on the activity directly.
 */
package com.alibaba.security.rp.build;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FlexibleUtil {
    public static final String TAG_NAME = "Flexible";
    public static float scaleFloat(Context ctx, float size) {
        DisplayScaler scaler = DisplayScaler.INSTANCE;
        return scaler.calcSize(scaler.getScale(ctx), size);
    }
    public static int scaleInt(Context ctx, int size) {
        DisplayScaler scaler = DisplayScaler.INSTANCE;
        return scaler.calcSize(scaler.getScale(ctx), size);
    }
    public static View inflateAdapted(final Context ctx, final ViewGroup root, int resource) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it, so the caller must add the returned view itself.
        final View inflated = inflater.inflate(resource, root, false);
        ViewAdapter adapter = new ViewAdapter(ctx, ctx, false);
        return adapter.adaptView(ctx, inflated);
    }

    public static void setDesignWidth(int width) {
        DisplayScaler.INSTANCE.designWidth = width;
    }
    public static void inflateActivityLayout(final Activity activity, int resourceId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With a null root, the layout params on the XML root element are not applied by the
        // inflater.
        final View inflated = inflater.inflate(resourceId, null);
        ViewAdapter adapter = new ViewAdapter(activity, activity);
        adapter.setContentView(inflated, null);
    }
    public static void adaptActivityView(final Activity activity, View v) {
        ViewAdapter adapter = new ViewAdapter(activity, activity);
        adapter.setContentView(v, null);
    }
    public static float scaleFloatByFactor(Context ctx, float size) {
        DisplayScaler scaler = DisplayScaler.INSTANCE;
        float scaled = scaler.calcSize(scaler.getScale(ctx), size);
        // Same value as scaleFloat, then multiplied by scaleFactor; for example, a calcSize result
        // of 20 with scaleFactor 1.5 returns 30.
        return scaler.scaleFactor * scaled;
    }
}
