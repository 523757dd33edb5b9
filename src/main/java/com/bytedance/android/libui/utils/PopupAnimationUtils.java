/*
 * Builds new 200 ms scale animations pivoted on the view's centre: show grows from 80% to full
 * size, and dismiss shrinks back to 80%.
 */
package com.bytedance.android.libui.utils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Scale animations around the centre, for centred popups.
 */
public final class PopupAnimationUtils {
    private PopupAnimationUtils() {
    }

    public static Animation getShowAnimation() {
        return scale(0.8f, 1f);
    }

    public static Animation getDismissAnimation() {
        return scale(1f, 0.8f);
    }

    /**
     * Makes a new object on every call, so two views never share the state of one animation.
     */
    private static Animation scale(float from, float to) {
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        return animation;
    }
}
