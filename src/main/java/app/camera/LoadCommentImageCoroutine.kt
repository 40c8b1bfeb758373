/*
 * Loads one comment image while holding a permit from the caller's semaphore, and gives up after
 * 15 seconds.
 */
package app.camera

import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Semaphore

internal suspend fun loadCommentImageCoroutine(
    limiter: Semaphore,
    imageModel: CommentImagesUiModel,
    processorContext: EvaluationCameraContext
): ProductEvaluationImageUiModel.ImageOnly {
    val timeoutMillis = 15_000L

    // The permit is acquired before the try, so the finally block only releases a permit that was
    // actually taken.
    limiter.acquire()
    try {
        // When loading exceeds the limit, withTimeout throws TimeoutCancellationException, and the
        // finally block still returns the permit.
        return withTimeout(timeoutMillis) {
            EvaluationImageLoader(
                imageModel = imageModel,
                processorContext = processorContext
            ).invoke(scope = this)
        }
    } finally {
        limiter.release()
    }
}
