package it.dralefen.sdk.internal;

import android.view.View;

/**
 * Told when TapAnimationView's tap animation has ended.
 */
public interface TapAnimationCompleteListener {
    void onTapAnimationComplete(View view);
}
