/*
 * Prepares photos by cropping them to a 9:16 width-to-height frame, scaling them so the longer
 * side is 720 px and encoding them as Base64 JPEG.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import android.util.Base64OutputStream
import java.io.ByteArrayOutputStream

class EvaluationImageProcessor(private val context: Context) {

	/**
	 * For the front camera, the image is mirrored vertically before the rotation is applied.
	 */
	fun rotateBitmap(
		bitmap: Bitmap,
		rotationDegrees: Float,
		isFrontCamera: Boolean
	): Bitmap {
		val matrix = Matrix().apply {
			if (isFrontCamera) {
				preScale(1f, -1f)
			}
			postRotate(rotationDegrees)
		}
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
	}

	fun encodeEvaluationImage(bitmap: Bitmap, photoSizeMB: Double?): EvaluationImageResult {
		val croppedBitmap: Bitmap
		val aspectRatio = bitmap.width.toDouble() / bitmap.height
		// Example: 1440x1920 has a ratio of 0.75, which is above 0.5625, so the width becomes 1080
		// with an xOffset of 180. A narrower image keeps its width and is cropped in height
		// instead.
		croppedBitmap = if (aspectRatio > (9.0 / 16.0)) {
			val newWidth = (bitmap.height * (9.0 / 16.0)).toInt()
			val xOffset = (bitmap.width - newWidth) / 2

			Bitmap.createBitmap(bitmap, xOffset, 0, newWidth, bitmap.height)
		} else {
			val newHeight = (bitmap.width / (9.0 / 16.0)).toInt()
			val yOffset = (bitmap.height - newHeight) / 2

			Bitmap.createBitmap(bitmap, 0, yOffset, bitmap.width, newHeight)
		}

		// The 1080x1920 crop is taller than it is wide, so it scales to 405x720.
		val (targetWidth, targetHeight) = if (croppedBitmap.height > croppedBitmap.width) {
			Pair(
				(croppedBitmap.width * 720.0 / croppedBitmap.height).toInt(),
				720
			)
		} else {
			Pair(
				720,
				(croppedBitmap.height * 720.0 / croppedBitmap.width).toInt()
			)
		}

		val scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, targetWidth, targetHeight, false)
		val byteArrayOutputStream = ByteArrayOutputStream()
		// Closing the stream writes the final Base64 padding, so the string is read only after use
		// ends.
		Base64OutputStream(byteArrayOutputStream, Base64.NO_WRAP).use {
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
		}
		// With no size given, photoSizeMB is the scaled bitmap's pixel memory, not the JPEG
		// length. For example, 405x720 at 4 bytes per pixel is about 1.11 MB.
		return EvaluationImageResult(
			base64Image = byteArrayOutputStream.toString(),
			scaledBitmap = scaledBitmap,
			rotatedBitmap = croppedBitmap,
			photoSizeMB = photoSizeMB ?: (scaledBitmap.byteCount.toDouble() / (1024 * 1024))
		)
	}
}
