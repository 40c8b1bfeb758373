package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

/**
 * Receives an image loaded from the image storage, with the name or tag it was asked for under.
 */
public interface DralefenImageCallback {
    void onImageLoaded(Bitmap bitmap, String tag);
}
