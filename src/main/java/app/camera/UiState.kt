package app.camera

import android.graphics.Bitmap

/**
 * Bitmaps may be null here, although both events always supply them. The defaults are the state
 * before any photo: the preview shows.
 */
data class UiState(
    val isPhotoCaptured: Boolean = false,
    val base64Image: String = "",
    val scaledBitmap: Bitmap? = null,
    val rotatedBitmap: Bitmap? = null,
    val fromGallery: Boolean = false,
    val photoSizeMB: Double = 0.0,
)
