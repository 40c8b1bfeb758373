package reviewimages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The review images' view model: a tapped image goes to the screen to be shown ([openImage]). */
class ReviewImagesViewModel : ViewModel() {
    private val openImages = Channel<ProductEvaluationImageUiModel.ImageOnly>(Channel.BUFFERED)
    val openImage: Flow<ProductEvaluationImageUiModel.ImageOnly> = openImages.receiveAsFlow()

    fun onEvent(event: ImageClicked) {
        viewModelScope.launch { openImages.send(event.image) }
    }
}

/** The user tapped a review's [image]. */
data class ImageClicked(val image: ProductEvaluationImageUiModel.ImageOnly)
