/*
 * Handles the result of a CameraX still capture and routes it by the constructor's type. With 0 it
 * sends the raw frame to the photo search fragment's view model. Any other value makes it decode,
 * rotate and encode the frame for the evaluation camera fragment, then post the result as an
 * OnPhotoCaptured event. Each branch closes the ImageProxy itself once the frame has been handed
 * off or its bytes copied.
 */
package app.imagesearch

import android.graphics.BitmapFactory
import android.view.Surface
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import app.analytics.fragment.BaseAnalyticsFragment
import app.camera.EvaluationCameraFragment
import app.camera.OnPhotoCaptured

class ImageAnalyzer(
    private val target: BaseAnalyticsFragment,
    private val type: Int
) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        when (type) {
            0 -> {
                // The cast throws if type 0 is paired with a target that is not a
                // PhotoSearchFragment; the else branch has the same rule for
                // EvaluationCameraFragment.
                val fragment = target as PhotoSearchFragment
                fragment.provideViewModel().handleAction(
                    OnImageCapture(
                        image = image,
                        lensFacing = fragment.columnCount,
                        sensorRotation = fragment.binding.cameraView.display.rotation,
                        displayRotation = fragment.binding.cameraView.display.rotation
                    )
                )
                // The frame is closed as soon as handleAction returns, so that call has to finish
                // reading it first.
                image.close()
            }

            else -> {
                val fragment = target as EvaluationCameraFragment
                val rotation = fragment.requireActivity().windowManager.defaultDisplay.rotation
                val encoded = fragment.processor.run {
                    // Plane 0 of an in-memory capture holds the whole encoded image, which is
                    // copied into a byte array before decoding.
                    val buffer = image.planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val currentRotation = image.imageInfo.rotationDegrees
                    // Display rotations outside the four Surface constants fall back to 0 degrees.
                    val rotationDegrees = when (rotation) {
                        Surface.ROTATION_0 -> 0
                        Surface.ROTATION_90 -> 90
                        Surface.ROTATION_180 -> 180
                        Surface.ROTATION_270 -> 270
                        else -> 0
                    }
                    // In captureMode 0 the summed rotation is subtracted from 360 and the bitmap
                    // is flagged as front camera. For example, frame 90 plus display 0 gives 270
                    // in mode 0 and 90 otherwise, while 270 plus 90 gives 360 (a full turn) in
                    // mode 0 and 0 otherwise.
                    val needRotation = fragment.captureMode == 0
                    encodeEvaluationImage(
                        rotateBitmap(
                            bitmap = bitmap,
                            rotationDegrees = if (fragment.captureMode == 0) {
                                (360 - (currentRotation + rotationDegrees) % 360).toFloat()
                            } else {
                                ((currentRotation + rotationDegrees) % 360).toFloat()
                            },
                            isFrontCamera = needRotation
                        ),
                        null
                    )
                }
                // The bytes were already copied and encoded, so the frame is released before the
                // event is posted.
                image.close()
                fragment.provideViewModel()
                    .onEvent(
                        OnPhotoCaptured(
                            base64Image = encoded.base64Image,
                            scaledBitmap = encoded.scaledBitmap,
                            rotatedBitmap = encoded.rotatedBitmap,
                            photoSizeMB = encoded.photoSizeMB
                        ),
                    )
            }
        }
    }
}
