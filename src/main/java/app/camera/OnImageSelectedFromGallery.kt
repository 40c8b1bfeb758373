/*
 * A camera event carrying a gallery image as Base64, its bitmaps and its size.
 */
package app.camera

import android.graphics.Bitmap

data class OnImageSelectedFromGallery(
    val base64Image: String,
    val scaledBitmap: Bitmap,
    val rotatedBitmap: Bitmap,
    val photoSizeMB: Double,
) : CameraEvent
