/*
 * Plays a short rotation on an ImageView about its own center.
 */
package com.syrelio.driver.util;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * @describe AnimUtils
 */

public class AnimUtils {

    public static void rotateImage(ImageView vIcon, boolean isExpand) {
        // 设置旋转动画
        float x = vIcon.getWidth() / 2.0f;
        float y = vIcon.getHeight() / 2.0f;

        // Expand turns 180 to 360 degrees and collapse turns 0 to 180, each over 100 ms, and
        // fillAfter holds the end angle. An unmeasured view has size 0, so it pivots at its
        // corner.
        float fromDegrees = 180f;
        float toDegrees;
        if (isExpand) {
            toDegrees = 360f;
        } else {
            toDegrees = 180f;
            fromDegrees = 0f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, x, y);
        animation.setDuration(100);
        animation.setFillAfter(true);
        vIcon.startAnimation(animation);
    }
}
