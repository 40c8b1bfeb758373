package it.dralefen.sdk.internal;

import android.net.Uri;

/**
 * Told when the user taps the photo that the gallery preview shows.
 */
public interface DralefenGalleryPreviewListener {
    void onGalleryPreviewTap(DralefenGalleryPreview galleryPreview, Uri imageUri);
}
