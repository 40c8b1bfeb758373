package app.camera

import activityresult.ResultCallback
import android.graphics.BitmapFactory
import android.net.Uri
import exif.ExifReader

/**
 * One callback type serves two results: mode 0 takes a permission Boolean, any other mode takes an
 * image Uri.
 */
class PhotoDecodeCallback(
    val fragment: EvaluationCameraFragment,
    val mode: Int
) : ResultCallback<Any?> {

    override fun accept(value: Any?) {
        when (mode) {
            0 -> onPermissionResult(value as Boolean)
            else -> onImageSelected(value as Uri?)
        }
    }

    private fun onPermissionResult(bool: Boolean) {
        if (bool.not()) {
            fragment.viewModel.onEvent(CameraPermissionIsNotEnabled)
        }
    }

    private fun onImageSelected(uri: Uri?) {
        // No Uri means nothing was picked, so no event is sent.
        if (uri == null) return
        val context = fragment.processor.context
        fragment.viewModel.onEvent(
            run {
                val bitmap = run {
                    // Each step opens its own stream because reading consumes it; a null stream or
                    // an undecodable image throws here.
                    return@run context.contentResolver.openInputStream(uri)
                        ?.use { BitmapFactory.decodeStream(it) }
                        ?: run {
                            return@run run { throw IllegalArgumentException("Bitmap not found") }
                        }
                }
                // Unreadable EXIF data falls back to no rotation instead of failing the pick.
                val rotationDegrees = try {
                    context.contentResolver.openInputStream(uri)
                        ?.use { stream ->
                            // Maps the EXIF orientation tag to a rotation in degrees
                            when (ExifReader(stream).getIntAttribute(1, "Orientation")) {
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
                val rotatedBitmap = EvaluationImageProcessor.rotateBitmap(
                    bitmap = bitmap,
                    rotationDegrees = rotationDegrees,
                    isFrontCamera = false
                )
                // available() counts bytes readable without blocking, so this is an estimate;
                // 2,097,152 bytes gives 2.0.
                val fileSizeMB = context.contentResolver.openInputStream(uri)
                    ?.use { inputStream ->
                        inputStream.available().toDouble() / (1024 * 1024)
                    }
                    ?: 0.0
                val encoded = EvaluationImageProcessor.encodeEvaluationImage(
                    rotatedBitmap = rotatedBitmap,
                    photoFileSizeMB = fileSizeMB
                )
                OnImageSelectedFromGallery(
                    base64Image = encoded.base64Image,
                    selectedBitmap = encoded.scaledBitmap,
                    rotatedBitmap = encoded.rotatedBitmap,
                    photoSizeMB = encoded.photoSizeMB
                )
            }
        )
    }
}
