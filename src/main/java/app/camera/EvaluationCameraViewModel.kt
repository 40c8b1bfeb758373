/*
 * Holds the camera screen's state and turns its events into updates. imageState carries the
 * current photo and whether it is shown, textState carries the localized labels, and effects
 * carries one-shot actions for the fragment. onEvent is the single entry point, and the fragment
 * collects all three flows.
 */
package app.camera

import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class EvaluationCameraViewModel @Inject constructor(
	stringResourceManager: LocalizedStrings,
	private val tempStore: CheckoutSavedState
) : LoadingViewModel() {

	private val _imageState = MutableStateFlow(UiState())
	val imageState = _imageState.asStateFlow()

	private val _textState = MutableStateFlow(ViewState(stringResourceManager))
	val textState = _textState.asStateFlow()

	/**
	 * A buffered channel read through receiveAsFlow delivers each effect to one collector, once.
	 */
	private val _eventChannel = Channel<EvaluationCameraUiEffect>(Channel.BUFFERED)
	val effects = _eventChannel.receiveAsFlow()

	fun onEvent(event: EvaluationCameraEvent) {
		when (event) {
			is OnPhotoCaptured -> {
				_imageState.update {
					it.copy(
						isPhotoCaptured = true,
						base64Image = event.base64Image,
						scaledBitmap = event.scaledBitmap,
						rotatedBitmap = event.rotatedBitmap,
						fromGallery = false,
						photoSizeMB = event.photoSizeMB
					)
				}
			}

			is ImageConfirmedEvent -> {
				// Only isPhotoCaptured changes here. The image fields are copied onto themselves,
				// so the last photo stays in state while the preview returns.
				_imageState.update {
					with(it) {
						copy(
							isPhotoCaptured = false,
							base64Image = base64Image,
							scaledBitmap = scaledBitmap,
							rotatedBitmap = rotatedBitmap,
							photoSizeMB = photoSizeMB
						)
					}
				}
			}

			is SaveImageEvent -> {
				// The current photo is written under four keys before CompleteEffect is sent, so
				// the data is in place before the fragment navigates up.
				val state = _imageState.value
				tempStore.run {
					data.put("SCALED_BITMAP", state.scaledBitmap)
					data.put("ROTATED_BITMAP", state.rotatedBitmap)
					data.put("BASE_64_IMAGE", state.base64Image)
					data.put("PHOTO_SIZE", state.photoSizeMB)
				}

				_eventChannel.trySend(CompleteEffect)
			}

			is GalleryClickEvent -> _eventChannel.trySend(OpenGalleryEffect)
			is InitializeEvent -> _eventChannel.trySend(ShowPermissionDeniedToast(_textState.value.cameraPermissionMessage))
			is OnImageSelectedFromGallery -> _imageState.update {
				it.copy(
					isPhotoCaptured = true,
					base64Image = event.base64Image,
					scaledBitmap = event.scaledBitmap,
					rotatedBitmap = event.rotatedBitmap,
					fromGallery = true,
					photoSizeMB = event.photoSizeMB
				)
			}

			is NoOpEvent -> Unit
		}
	}
}
