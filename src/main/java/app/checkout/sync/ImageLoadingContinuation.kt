/*
 * Loads the evaluation's images through the view model's remote image processor, then in one state
 * update puts them before the current image list and runs the combined list through the image
 * filter.
 */
package app.checkout.sync

import kotlinx.coroutines.flow.update

class ImageLoadingContinuation(
    private val viewModel: ProductEvaluationViewModel,
) {
    suspend operator fun invoke() {
        val evaluationImages = viewModel.evaluation.images
        val loadedImages = viewModel.remoteImageProcessor.loadImages(evaluationImages)


        viewModel.mutableState.update { viewState ->
            val updatedList = loadedImages + viewState.productEvaluationImageList
            viewState.copy(productEvaluationImageList = viewModel.imageProcessor.process(updatedList))
        }
    }
}
