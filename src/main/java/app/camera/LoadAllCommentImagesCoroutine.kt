/*
 * Loads every comment image in parallel on the IO dispatcher and returns the results in input
 * order. A shared semaphore of four permits keeps at most four loads running at once. A null list
 * gives an empty list.
 */
package app.camera

import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

internal suspend fun loadAllCommentImagesCoroutine(
    models: List<CommentImagesUiModel>?,
    cameraContext: EvaluationCameraContext
): List<ProductEvaluationImageUiModel.ImageOnly> {

    val configuration = 4
    // The semaphore is created per call, so the limit of four holds only within one call, not
    // across calls running at the same time.
    val limiter = Semaphore(configuration)
    return models?.let {
        coroutineScope {
            // If any load throws, coroutineScope cancels the remaining loads and rethrows.
            it.map { imageModel ->
                async(
                    context = Dispatchers.IO
                ) {
                    loadCommentImageCoroutine(limiter, imageModel, cameraContext)
                }
            }.awaitAll().toMutableList()
        }
    } ?: emptyList()
}
