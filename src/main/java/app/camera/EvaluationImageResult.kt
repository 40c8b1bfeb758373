/*
 * Carries the Base64 JPEG, the scaled and cropped bitmaps, and a size in megabytes.
 */
package app.camera

import android.graphics.Bitmap

data class EvaluationImageResult(
	val base64Image: String,
	val scaledBitmap: Bitmap,
	val rotatedBitmap: Bitmap,
	val photoSizeMB: Double
)
