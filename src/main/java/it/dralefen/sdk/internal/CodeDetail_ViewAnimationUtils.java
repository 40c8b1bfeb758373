package it.dralefen.sdk.internal;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveals of a view, on the platform's own reveal animator.
 */
final class CodeDetail_ViewAnimationUtils {

    private CodeDetail_ViewAnimationUtils() {
    }

    static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
