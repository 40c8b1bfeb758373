/*
 * Runs search by photo. A camera frame or a picked bitmap is turned upright when needed, scaled so
 * its long side equals the configured length, JPEG-compressed and Base64-encoded. It is then
 * searched through loadContent, and the results go to SearchResultsCoroutine. Screen texts come
 * from screenState, whose start-up block runs on first collection, and one-off events such as the
 * scaled preview go through a buffered channel read as eventFlow. Other actions hide the bottom
 * bar, clear cached upload entries, refresh after login and queue the clarification guide.
 */
package app.imagesearch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.checkout.orderlist.MultiStepSuspendLambda as ScreenStartBlock
import app.imagesearch.FlowProvider as ImageSearchBlock
import app.checkout.remote.MultiDelegate
import app.checkoutstate.CheckoutSavedState
import app.editor.MultiRoleHolder
import app.language.LanguageStrings
import app.locale.LocalizedStrings
import app.repository.ProductRepository as HolderAdapter
import app.requests.SearchRequestBlock
import app.session4.CustomerSessionStore
import app.signing.RequestSigner
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.flow.FlowResults.onSuccess as onEachResult
import com.belrator.android.R
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel
import usecase.UseCaseBundle
import loading.LoadingType

class ImageSearchViewModel constructor(
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    languageStrings: LanguageStrings,
    stringResourceManager: LocalizedStrings,
    @JvmField val authManager: CustomerSessionStore,
    searchRepository: HolderAdapter,
    storage: MultiRoleHolder,
    fileStorage: RequestSigner,
    @JvmField val tempStore: CheckoutSavedState,
    @JvmField val permissions: MultiDelegate,
    @JvmField val appConfig: AnalyticsTracker,
    /** The search's use cases, whose product suggestions for a typed text SwitchInvoker kind 16 loads. */
    val repository: UseCaseBundle,
) : LoadingViewModel() {

    @JvmField val stringResources = stringResourceManager
    private val authManagerRef = authManager
    val searchRepositoryRef = searchRepository
    /** The session store and password repository FlowProvider kind 0 refreshes the profile with; the view model's factory sets it. */
    var profileHolderRef: app.misc.HolderAdapter? = null
    val storageRef = storage
    private val fileStorageRef = fileStorage
    private val tempStoreRef = tempStore
    private val permissionsRef = permissions
    private val appConfigRef = appConfig

    /**
     * SharingStarted.Lazily starts on the first collector and runs until viewModelScope ends, so
     * ScreenStartBlock kind 25 runs once. Until then, the photo-search strings serve as the value.
     */
    val screenState = MutableStateFlow(languageStrings.getPhotoSearchStrings())
        .onStart(ScreenStartBlock(this, null, 25) as suspend FlowCollector<Nothing>.() -> Unit)
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            languageStrings.getPhotoSearchStrings())

    /**
     * Read for the long-side length and the JPEG quality of every upload; the stored image search
     * config sets them at the screen's start (UiUpdateSuspendLambda kind 0).
     */
    internal val _sizeState =
        MutableStateFlow(ClarificationUiState(720, 90, false))
    /**
     * This is a read-only view of _sizeState; encodeToBase64 and both image actions read its
     * current value at call time.
     */
    private val sizeState: StateFlow<ClarificationUiState> = _sizeState.asStateFlow()

    companion object {

        // For 4000x3000 and 720 the result is 720x540; for 3000x4000 it is 540x720. A square image
        // takes the first branch. Smaller images are scaled up, and filtering is off.
        fun scaleBitmap(bitmap: Bitmap, maxSizeInPixels: Int): Bitmap {
            val newWidth: Int
            val newHeight: Int

            // The longer side becomes maxSizeInPixels, the other keeps the aspect ratio
            val pair = if (bitmap.width >= bitmap.height) {
                newWidth = maxSizeInPixels
                newHeight = (bitmap.height.toFloat() * maxSizeInPixels / bitmap.width).toInt()
                Pair(newWidth, newHeight)
            } else {
                newHeight = maxSizeInPixels
                newWidth = (bitmap.width.toFloat() * maxSizeInPixels / bitmap.height).toInt()
                Pair(newWidth, newHeight)
            }

            return Bitmap.createScaledBitmap(bitmap, pair.first, pair.second, false)
        }
    }

    fun encodeToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality comes from sizeState and is 90 until the config replaces it; NO_WRAP keeps the
        // Base64 text on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, sizeState.value.imageQuality, byteArrayOutputStream)
        val imageBytes = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP)
    }

    /**
     * BUFFERED lets trySend queue events up to the channel's default capacity without suspending.
     */
    private val _eventChannel = Channel<Listener>(Channel.BUFFERED)
    /** The same channel, as the search result block (SearchResultsCoroutine kind 0) sends into it. */
    @JvmField val eventChannel = _eventChannel
    val eventFlow = _eventChannel.receiveAsFlow()

    /** The flows the screen collects, in its order: its texts, its events and the loading state. */
    val state1 get() = screenState
    val state2 get() = eventFlow
    val state3 get() = stateFlow

    fun handleAction(action: ImageSearchAction) {
        when (action) {
            HideAction -> {
                bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
            }

            ClearCacheAction -> {
                // Drops both cached entries from the shared saved state.
                tempStoreRef.data.remove("UploadedImage")
                tempStoreRef.data.remove("DetectedProductResults")
            }

            LoginRequiredAction -> {
                // The refresh runs only for a logged-in user, under the default loading type.
                if (authManagerRef.isLoggedIn())
                    loadContent(LoadingType.Default, ImageSearchBlock(this, 0)).launchIn(viewModelScope)
            }

            OpenClarificationGuide -> {
                val webViewData = stringResources.getString(R.string.searchByImageClarificationText)
                // The text is stored before the event is sent, so it is already in place when
                // OpenClarificationBottomSheet is handled.
                tempStoreRef.data["WEBVIEW_DATA"] = webViewData
                _eventChannel.trySend(
                    OpenClarificationBottomSheet(
                        title = stringResources.getString(
                            R.string.searchByPhoto
                        )
                    )
                )
            }


            is OnImageCapture -> {
                val imageProxy = action.image
                // The remaining bytes of plane 0 are decoded as one encoded image.
                val buffer = imageProxy.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

                val isLensFacingFront = action.lensFacing == 0
                val sensorOrientation = imageProxy.imageInfo.rotationDegrees
                val sensorRotation = action.sensorRotation
                // The sensorRotation terms cancel, so the angle is rotationDegrees minus
                // displayRotation times 90. With 90 and display 1 it is 0; with 0 and display 3 it
                // is -270, which mod turns into 90.
                val displayRotation = action.displayRotation
                // Kept within 0..359 even when the sum is negative
                val rotationDegrees =
                    (sensorOrientation - sensorRotation + (sensorRotation - displayRotation * 90)).mod(360)

                val matrix = Matrix()
                // When lensFacing is 0, preScale flips the image vertically first, and postRotate
                // then rotates the flipped image.
                if (isLensFacingFront) {
                    matrix.preScale(1f, -1f)
                }
                matrix.postRotate(rotationDegrees.toFloat())

                // Creates a new bitmap of the full frame with the flip and rotation applied,
                // without filtering.
                val transformedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
                )

                val newBitmap = scaleBitmap(
                    transformedBitmap, sizeState.value.imageLongSideLength
                )

                // The scaled image goes out as ScaledImageState before it is encoded and searched.
                _eventChannel.trySend(
                    ScaledImageState(
                        newBitmap
                    )
                )

                val base64 = encodeToBase64(newBitmap)

                // The Base64 image is the request's payload, and loadContent runs it under the
                // default loading type.
                val searchResults = loadContent(LoadingType.Default, SearchRequestBlock(16, this, base64))

                // Each result goes to SearchResultsCoroutine with the same Base64 string, with
                // false here and true for a picked image.
                onEachResult(
                    SearchResultsCoroutine(this, false, base64, null, 0) as suspend (Any?) -> Unit,
                    searchResults
                ).launchIn(viewModelScope)
            }

            is OnImageSelect -> {
                // A picked bitmap is only scaled, with no flip or rotation, and then follows the
                // same path as a capture.
                val scaledBitmap = scaleBitmap(
                    action.bitmap, sizeState.value.imageLongSideLength
                )
                _eventChannel.trySend(
                    ScaledImageState(
                        scaledBitmap
                    )
                )
                val base64 = encodeToBase64(scaledBitmap)
                val searchResults = loadContent(LoadingType.Default, SearchRequestBlock(16, this, base64))

                onEachResult(
                    SearchResultsCoroutine(this, true, base64, null, 0) as suspend (Any?) -> Unit,
                    searchResults
                ).launchIn(viewModelScope)
            }
        }
    }
}
