package app.selectproduct

import app.image4.ImageCoordinates
import com.lcw.feature.precheckout.domain.model.search.DetectedProductUiModel

/** What the select-product screen sends its view model (the shrinker's name for the screen's events). */
interface BrickUi

/** The same events under the name the view model handles them by. */
typealias NormalUiEvent = BrickUi

/** The screen is going away: the uploaded photo and its detections are dropped from the store. */
object CLEAR_ALL_DATA : BrickUi

/** The "search by photo" button. */
object SearchByPhotoClick : BrickUi

/** The "complete the combine" button. */
object CompleteClick : BrickUi

/** The photo's container was laid out at this size, so the detections can be placed on it. */
data class ImageSizeReady(val width: Int, val height: Int) : BrickUi

/** What the view model asks of the screen. */
interface SelectProductViewEvent

/** The results are in the store: open the search results. */
object ShowSearchResults : SelectProductViewEvent

/** Place an overlay for each detected object (by its number) at these view coordinates. */
data class ImageCoordinatesReady(val coordinateMap: Map<Int?, ImageCoordinates>) : SelectProductViewEvent

/** The screen's content: its button labels, the uploaded photo and the objects detected on it. */
sealed interface SelectProductUiState {
    data class Content(
        val searchByPhotoLabel: String,
        val completeLabel: String,
        val showResultsLabel: String,
        val takeNewPhotoLabel: String,
        val uploadedImage: String,
        val resultList: List<DetectedProductUiModel>,
        val isFromGallery: Boolean,
        val fileName: String,
    ) : SelectProductUiState
}
