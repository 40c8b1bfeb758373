/*
 * Backs the select-product screen: it seeds a content state from the "UploadedImage" and
 * "DetectedProductResults" entries of tempStore plus the route args, then turns UI events into
 * work. A photo search or a complete-combine call runs inside loadingFlow; each non-empty result
 * is reported to analytics, stored in tempStore under "SearchProductResult" and followed by
 * ShowSearchResults on eventFlow. When the container size arrives, the Base64 image is decoded and
 * every bounding box is mapped to view coordinates, which go out as ImageCoordinatesReady.
 * screenUiState holds the number of the selected detected object, and both search paths send it as
 * the analytics position.
 */
package app.selectproduct

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import analytics.AnalyticsTracker as AnalyticsUiEventDispatcher
import app.analytics.events3.PhotoSearchCompletedEvent
import app.analytics.events3.SearchCategory as SearchSourceInvoker
import app.analytics.events3.SearchSuccessEvent
import app.analytics.events3.SearchType
import app.coordinates.BoundingBoxMapper
import app.delegate.SelectProductEventDelegate
import app.image4.ImageCoordinates
import app.locale.LocalizedStrings
import app.repository.ProductRepository
import app.checkoutstate.CheckoutSavedState as TempSavedState
import app.checkout.remote.MultiDelegate as SearchTrackingInfo
import com.lcw.feature.precheckout.domain.model.search.DetectedProductUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

@HiltViewModel
class SelectProductViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    localizedStrings: LocalizedStrings,
    val tempStore: TempSavedState,
    private val productRepository: ProductRepository,
    private val selectProductEventDelegate: SelectProductEventDelegate,
    private val boundingBoxMapper: BoundingBoxMapper,
    val analyticsUiEventDispatcher: AnalyticsUiEventDispatcher,
    private val searchTrackingInfo: SearchTrackingInfo,
) : LoadingViewModel() {

    /** The photo search and the combine search, as their flows (SearchSourceInvoker) run them. */
    @JvmField val coreScope: ProductRepository = productRepository
    /**
     * Exposes the same delegate instance that handles CompleteClick.
     */
    @JvmField val imageSearchScope: SelectProductEventDelegate = selectProductEventDelegate

    /**
     * Holds the selected detected object number, with -1 until an overlay is tapped.
     */
    private val screenUiState = MutableStateFlow(
        UiState(
            -1,
        ),
    )

    /**
     * Started eagerly with the current value, so collectors get the selection at once, before any
     * tap.
     */
    val screenUiStateFlow = screenUiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = screenUiState.value,
    )

    //initial data comes from args
    private val args = savedStateHandle.toRoute<ScreenDestination.SelectProduct>()

    //populating screen state data from tempStore of {productList,uploadedImage ...} to initial screen state
    private val _SelectProductScreenStateFlow = MutableStateFlow(
        SelectProductUiState.Content(
            searchByPhotoLabel = localizedStrings.getString(R.string.searchByPhoto),
            completeLabel = localizedStrings.getString(R.string.completeCombine),
            showResultsLabel = localizedStrings.getString(R.string.seeSimilarProduct),
            takeNewPhotoLabel = localizedStrings.getString(R.string.newPhoto),
            uploadedImage = (tempStore.data["UploadedImage"] as String?).orEmpty(),
            resultList = (tempStore.data["DetectedProductResults"] as List<DetectedProductUiModel>?)
                ?: listOf(),
            isFromGallery = args.fromGallery,
            fileName = args.fileName,
        ),
    )

    /**
     * The fragment treats each emission of this state as the cue to measure the image container.
     */
    val selectPhotoStateFlow = _SelectProductScreenStateFlow.asStateFlow()

    /**
     * A buffered channel lets trySend return without suspending, and receiveAsFlow hands each
     * event to one collector only once, so a navigation event is not replayed to a later
     * collector.
     */
    private val _eventFlow = Channel<SelectProductViewEvent>(Channel.BUFFERED)
    val eventFlow = _eventFlow.receiveAsFlow()

    /**
     * An empty list does nothing: no analytics, no stored result and no navigation. Otherwise the
     * list id and name come from the first product's event info and may be null, and position is
     * the selected object number, or -1 when no object was chosen.
     */
    private fun onSearchResults(
        source: SearchSourceInvoker,
        position: Int,
        productList: ArrayList<ProductBoxUiModel>,
    ) {
        val dispatcher = analyticsUiEventDispatcher
        if (productList.isNotEmpty()) {
            val eventInfo = productList.firstOrNull()?.productEventInfo
            dispatcher.dispatch(
                SearchSuccessEvent(
                    eventInfo?.itemListId,
                    eventInfo?.itemListName,
                    "photo",
                    SearchType.PHOTO,
                    position,
                    source,
                    searchTrackingInfo,
                ),
            )
            dispatcher.dispatch(PhotoSearchCompletedEvent)
            // The result is stored before ShowSearchResults is sent, so it is already in tempStore
            // when the fragment navigates.
            tempStore.data["SearchProductResult"] = productList
            _eventFlow.trySend(ShowSearchResults)
        }
    }

    /** The Java form: the laid-out container's size, handled as [ImageSizeReady]. */
    fun handleIntent(intent: CalculateCoordinates) =
        handleEvent(ImageSizeReady(intent.containerWidth, intent.containerHeight))

    fun handleEvent(event: NormalUiEvent) {
        when (event) {
            // Only the two seed entries are removed; "SearchProductResult" stays in tempStore.
            CLEAR_ALL_DATA -> {
                tempStore.data.remove("UploadedImage")
                tempStore.data.remove("DetectedProductResults")
            }

            is OnDetectedObjectClick -> {
                // The state is replaced with the tapped number, and the fragment then keeps only
                // that overlay visible.
                screenUiState.update {
                    UiState(
                        event.detectedItemId,
                    )
                }
            }

            SearchByPhotoClick -> {
                // The position is read when each result is emitted, not when the button is tapped;
                // every tap launches a separate collection in viewModelScope.
                loadingFlow {
                    productRepository.searchByPhoto(_SelectProductScreenStateFlow.value.uploadedImage)
                }.onEach {
                    onSearchResults(SearchSourceInvoker.SEARCH_BY_PHOTO, screenUiState.value.position, it)
                }.launchIn(viewModelScope)
            }

            CompleteClick -> {
                loadingFlow {
                    // Same path as the photo search, differing only in the call made and in the
                    // COMPLETE_COMBINE source reported to analytics.
                    selectProductEventDelegate.completeCombine(_SelectProductScreenStateFlow.value.uploadedImage)
                }.onEach {
                    onSearchResults(SearchSourceInvoker.COMPLETE_COMBINE, screenUiState.value.position, it)
                }.launchIn(viewModelScope)
            }

            is ImageSizeReady -> {
                val viewWidth = event.width
                val viewHeight = event.height
                val coordinateMap = HashMap<Int?, ImageCoordinates>()
                val imageBytes = Base64.decode(_SelectProductScreenStateFlow.value.uploadedImage, Base64.DEFAULT)
                // The decoded bitmap is used only for its pixel width and height when scaling the
                // boxes.
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                // Keys are detectedObjectNo, so a repeated number keeps only the last model's box,
                // and a null key is kept here but skipped by the fragment.
                for (model in _SelectProductScreenStateFlow.value.resultList) {
                    coordinateMap[model.detectedObjectNo] = parseScaledCoordsFromRaw(
                        boundingBox = model.boundingBox,
                        bitmap = bitmap!!,
                        isFromGallery = _SelectProductScreenStateFlow.value.isFromGallery,
                        viewWidth = viewWidth,
                        viewHeight = viewHeight,
                    )
                }
                _eventFlow.trySend(
                    ImageCoordinatesReady(
                        coordinateMap = coordinateMap,
                    ),
                )
            }
        }
    }

    // Maps a "x1,y1,x2,y2" bounding box (two corners) of the original image onto the view
    private fun parseScaledCoordsFromRaw(
        boundingBox: String,
        bitmap: Bitmap,
        isFromGallery: Boolean,
        viewWidth: Int,
        viewHeight: Int,
    ): ImageCoordinates {
        // The four parts are read by index in the order x1, y1, x2, y2, and the centering offset
        // is added only on the axis that calculateScaleForCoordinates flagged.
        val normalizedList = boundingBox.split(",")
        val scaleWithOffset = calculateScaleForCoordinates(bitmap, viewWidth, viewHeight, isFromGallery)
        val scale = scaleWithOffset.first
        val offset = scaleWithOffset.second.first
        val isVerticalOffset = scaleWithOffset.second.second
        // With a vertical offset the y values (indexes 1 and 3) are shifted, and with a horizontal
        // one the x values (0 and 2); camera images come back with offset 0, so their branch
        // shifts nothing.
        return if (isVerticalOffset) {
            ImageCoordinates(
                BoundingBoxMapper.scaleCoordinate(normalizedList[0], scale, 0),
                BoundingBoxMapper.scaleCoordinate(normalizedList[1], scale, offset),
                BoundingBoxMapper.scaleCoordinate(normalizedList[2], scale, 0),
                BoundingBoxMapper.scaleCoordinate(normalizedList[3], scale, offset),
            )
        } else {
            ImageCoordinates(
                BoundingBoxMapper.scaleCoordinate(normalizedList[0], scale, offset),
                BoundingBoxMapper.scaleCoordinate(normalizedList[1], scale, 0),
                BoundingBoxMapper.scaleCoordinate(normalizedList[2], scale, offset),
                BoundingBoxMapper.scaleCoordinate(normalizedList[3], scale, 0),
            )
        }
    }

    // Returns the scale factor and the centering offset, flagged true when the offset is vertical
    private fun calculateScaleForCoordinates(
        bitmap: Bitmap,
        viewWidth: Int,
        viewHeight: Int,
        isFromGallery: Boolean,
    ): Pair<Double, Pair<Int, Boolean>> {
        // Example: a 1000x500 gallery bitmap (aspect 2.0) in an 800x800 view (aspect 1.0) is
        // wider, giving scale 800/1000 = 0.8 and vertical offset (800 - 500*800/1000)/2 = 200.
        val imageAspectRatio = bitmap.width.toDouble() / bitmap.height
        val viewWidthValue = viewWidth.toDouble()
        val viewHeightValue = viewHeight.toDouble()
        val viewAspectRatio = viewWidthValue / viewHeightValue

        return if (isFromGallery) {
            // Equal aspect ratios take the else branch, where the offset works out to 0 before
            // rounding.
            if (imageAspectRatio > viewAspectRatio) {
                // Image is wider than view - width matches, image is centered vertically
                val scaleFactor = viewWidthValue / bitmap.width
                val offset = ((viewHeightValue - (bitmap.height * viewWidth).toDouble() / bitmap.width) / 2).roundToInt()
                Pair(scaleFactor, Pair(offset, true))
            } else {
                // Image is taller than view - height matches, image is centered horizontally
                val scaleFactor = viewHeightValue / bitmap.height
                // Example: a 500x1000 bitmap in an 800x800 view gives scale 800/1000 = 0.8 and
                // horizontal offset (800 - 500*800/1000)/2 = 200.
                val offset = ((viewWidthValue - (bitmap.width * viewHeight).toDouble() / bitmap.height) / 2).roundToInt()
                Pair(scaleFactor, Pair(offset, false))
            }
        } else {
            // For camera images, scale by width without offset
            val scaleFactor = viewWidthValue / bitmap.width
            Pair(scaleFactor, Pair(0, true))
        }
    }
}
