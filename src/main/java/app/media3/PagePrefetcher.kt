package app.media3

import app.checkout.coroutines.ProductDetailFetcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import shop.tolook.VelneRioSource

internal class PagePrefetcher(
    private val source: BasketArgs,
    private val categoryId: Long,
    private val pageIndex: Int,
    private val filters: ArrayList<String>
) : suspend (FlowCollector<ProductListResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ProductListResponse>) {
        // The cast throws ClassCastException unless the basket's data source is a
        // VelneRioSource.
        val ss = (source.dataSource) as VelneRioSource
        // Fetches on the source's own context, then emits the result to the collector
        val pre = withContext(ss.scope, ProductDetailFetcher(ss, categoryId, pageIndex, filters, null))
        // Emits exactly one page response, then the flow completes.
        collector.emit(pre)
    }
}
