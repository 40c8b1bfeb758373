/*
 * Applies one value emitted by the camera view model to the fragment, choosing the work by the
 * value's type. UiState sets which views are visible, ViewState sets the labels, and an effect
 * opens the gallery or finishes the screen. Values of any other type are ignored.
 */
package app.camera

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.BundleFactory
import ui.util.setFragmentResult

internal class EvaluationUiCollector(
	private val state: Any, private val fragment: EvaluationCameraFragment
) {
	fun collect() = when (state) {
		is UiState -> state.run {
			val binding = fragment.binding
			// While a photo is shown, the preview, the first bottom bar and the shutter are
			// hidden, and the second bar and the change button appear.
			binding.previewView.visibility = if (isPhotoCaptured) View.GONE else View.VISIBLE
			binding.capturedImage.visibility = if (isPhotoCaptured) View.VISIBLE else View.GONE
			binding.capturedImage.setImageBitmap(rotatedBitmap)
			binding.bottomBar.visibility = if (isPhotoCaptured) View.GONE else View.VISIBLE
			binding.takePhotoIcon.visibility = if (isPhotoCaptured) View.GONE else View.VISIBLE
			binding.bottomBar2.visibility = if (isPhotoCaptured) View.VISIBLE else View.GONE
			binding.changeImageButton.visibility = if (isPhotoCaptured) View.VISIBLE else View.GONE
		}

		is ViewState -> state.run {
			val binding = fragment.binding
			binding.addProductPhotoText.text = state.addProductPhotoLabel
			binding.newPhotoText.text = state.newPhotoLabel
			binding.galleryText.text = state.galleryLabel
			binding.flashText.text = state.flashLabel
			binding.flipText.text = state.flipLabel
			binding.usePhotoText.text = state.usePhotoLabel
		}

		is EvaluationCameraUiEffect -> when (state) {
			is ShowPermissionDeniedToast -> Unit
			is OpenGalleryEffect -> fragment.galleryLauncher.launch("image/*")
			is CompleteEffect -> setFragmentResult(
				BundleFactory.create(), fragment, "KEY_CAMERA_RESULT"
			).also {
				// The result is set under KEY_CAMERA_RESULT before navigating up, so it is already
				// in place when the screen closes.
				fragment.navigator.navigateUp(fragment.findNavController())
			}
		}

		else -> Unit
	}
}
