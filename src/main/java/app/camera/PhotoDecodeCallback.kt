/*
 * Handles two kinds of activity result for the evaluation camera screen: a permission flag and a
 * picked image URI, chosen by the mode fixed at construction. A denied permission sends
 * InitializeEvent to the fragment's view model. A picked image is decoded, turned upright using
 * its EXIF orientation, measured, encoded and then sent as OnImageSelectedFromGallery.
 */
package app.camera

import androidx.activity.result.ActivityResultCallback
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

class PhotoDecodeCallback(
    val fragment: EvaluationCameraFragment,
    val mode: Int
) : ActivityResultCallback<Any?> {

    /**
     * Mode 0 expects a non-null Boolean result. Every other mode treats the result as a nullable
     * Uri, so pairing a mode with the wrong result type fails with ClassCastException.
     */
    override fun onActivityResult(value: Any?) {
        when (mode) {
            0 -> onPermissionResult(value as Boolean)
            else -> onImageSelected(value as Uri?)
        }
    }

    private fun onPermissionResult(bool: Boolean) {
        if (bool.not()) {
            fragment.viewModel.onEvent(InitializeEvent)
        }
    }

    private fun onImageSelected(uri: Uri?) {
        // A null URI, such as when the picker is dismissed, sends no event.
        if (uri == null) return
        val processor = EvaluationImageProcessor(fragment.requireContext())
        val context = fragment.requireContext()
        fragment.viewModel.onEvent(
            run {
                // If the stream cannot be opened or BitmapFactory returns null, the
                // IllegalArgumentException lands in the catch. Its return leaves onImageSelected
                // entirely through the inline run, so no event is sent.
                val bitmap = try { run {
                    return@run context.contentResolver.openInputStream(uri)
                        ?.use { BitmapFactory.decodeStream(it) }
                        ?: run {
                            return@run run { throw IllegalArgumentException("Bitmap not found") }
                        }
                } } catch (e: Exception) { return }
                // The URI is opened a second time because decoding consumed the first stream. Any
                // read failure falls back to 0 degrees; orientation 6, for example, gives 90.
                val rotationDegrees = try {
                    context.contentResolver.openInputStream(uri)
                        ?.use { stream ->
                            // Maps the EXIF orientation tag to a rotation in degrees
                            when (ExifInterface(stream).getAttributeInt("Orientation", 1)) {
                                3 -> 180.0f
                                6 -> 90.0f
                                8 -> 270.0f
                                else -> 0.0f
                            }
                        }
                        ?: 0.0f
                } catch (e: Exception) {
                    0.0f
                }
                val rotatedBitmap = processor.rotateBitmap(
                    bitmap = bitmap,
                    rotationDegrees = rotationDegrees,
                    isFrontCamera = false
                )
                // Counts every byte of the stream; 2,097,152 bytes gives 2.0.
                val fileSizeMB = context.contentResolver.openInputStream(uri)
                    ?.use { inputStream ->
                        inputStream.readBytes().size.toDouble() / (1024 * 1024)
                    }
                    ?: 0.0
                // The size passed in comes from the original file's bytes, not from the rotated
                // bitmap.
                val encoded = processor.encodeEvaluationImage(rotatedBitmap, fileSizeMB)
                OnImageSelectedFromGallery(
                    base64Image = encoded.base64Image,
                    scaledBitmap = encoded.scaledBitmap,
                    rotatedBitmap = encoded.rotatedBitmap,
                    photoSizeMB = encoded.photoSizeMB
                )
            }
        )
    }
}
