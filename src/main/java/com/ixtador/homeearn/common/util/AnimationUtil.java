/*
 * Starts and stops an endless spinner on an ImageView. startLoadingAnimation rotates the view
 * about its own centre at one full turn per second and constant speed, until stopLoadingAnimation
 * clears the animation from the same view.
 */
package com.ixtador.homeearn.common.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtil {

    /**
     * 让图标一直旋转,直到 stopLoadingAnimation
     */
    public static void startLoadingAnimation(Context context, ImageView imageView) {
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(animation);
    }

    public static void stopLoadingAnimation(ImageView imageView) {
        imageView.clearAnimation();
    }
}
