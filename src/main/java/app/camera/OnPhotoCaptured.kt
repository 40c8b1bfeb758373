/*
 * A camera event carrying a captured photo as Base64, its bitmaps and its size.
 */
package app.camera

import android.graphics.Bitmap

data class OnPhotoCaptured(
    val base64Image: String,
    val scaledBitmap: Bitmap,
    val rotatedBitmap: Bitmap,
    val photoSizeMB: Double,
) : CameraEvent
