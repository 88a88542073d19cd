// Stands in for MobSDK's BitmapHelper (com.mob.tools.utils): saves a bitmap as a PNG in the app's cache folder and
// answers its path.
package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapHelper {
    private BitmapHelper() {
    }

    public static String saveBitmap(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) throw new IOException("no bitmap");
        File file = new File(context.getCacheDir(), "share_" + Integer.toHexString(bitmap.hashCode()) + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
