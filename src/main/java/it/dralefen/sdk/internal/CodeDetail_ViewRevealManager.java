package it.dralefen.sdk.internal;

import android.graphics.Canvas;
import android.view.View;

/**
 * Applies a running reveal to the canvas of a reveal view group's child before it draws. The
 * reveals of CodeDetail_ViewAnimationUtils run on the platform's own circular reveal, which clips
 * the view itself, so no canvas needs clipping here and every child draws as it is.
 */
class CodeDetail_ViewRevealManager {

    boolean applyReveal(Canvas canvas, View child) {
        return true;
    }
}
