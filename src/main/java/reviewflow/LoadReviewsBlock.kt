package reviewflow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import reviews.ReviewRepository

/**
 * The body of the comment summary's review flow: emits the one result of the review summary load
 * of [productId] (completion is unused; each collection loads anew).
 */
class LoadReviewsBlock(
    private val repository: ReviewRepository,
    private val productId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.getReviewSummary(productId))
    }
}
