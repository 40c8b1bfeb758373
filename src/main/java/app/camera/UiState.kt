package app.camera

import android.graphics.Bitmap

/**
 * Bitmaps may be null here, although both events always supply them.
 */
data class UiState(
    val isPhotoCaptured: Boolean,
    val base64Image: String,
    val scaledBitmap: Bitmap?,
    val rotatedBitmap: Bitmap?,
    val fromGallery: Boolean,
    val photoSizeMB: Double,
)
