package requests

import app.delegate.SelectProductEventDelegate
import app.repository.ProductRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The source block of the select-product screen's searches (app.selectproduct.SearchSourceInvoker), in the form of
 * a compiled suspend lambda: the search's owner, the uploaded file, the chosen object's number, the completion and the
 * kind. Kind 4 emits the products found for that object (the photo search), any other the products that go with it
 * (the combine).
 */
class SearchRequest(
    private val scope: Any,
    private val fileName: String?,
    private val detectedObjectNo: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            when (kind) {
                4 -> (scope as ProductRepository).searchByFile(fileName, detectedObjectNo)
                else -> (scope as SelectProductEventDelegate).combineByFile(fileName, detectedObjectNo)
            },
        )
    }
}
