/*
 * Forwards product detail callbacks to a view model as events: a load becomes OnExploreBodyClick
 * carrying the loaded model, and a close becomes DismissDetailEvent. Until setup or viewModel
 * supplies a sink, both callbacks do nothing.
 */
package app.product.events

import app.productdetail2.DismissDetailEvent
import app.productdetail2.OnExploreBodyClick
import app.productdetail2.ProductDetailViewModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

class ProductDetailDelegate : ProductDetailListener {

    var eventSink: ProductDetailViewModel? = null

    /** The product detail screen's name for [eventSink], and the call that sets it. */
    var viewModel: ProductDetailViewModel?
        get() = eventSink
        set(value) {
            eventSink = value
        }

    /**
     * Same effect as assigning viewModel; a later call replaces the earlier sink.
     */
    fun setup(viewModel: ProductDetailViewModel) {
        eventSink = viewModel
    }

    override fun onProductDetailLoaded(productDetailUiModel: ProductDetailUiModel) {
        eventSink?.handleEvent(OnExploreBodyClick(productDetailUiModel))
    }

    override fun onProductDetailClosed() {
        eventSink?.handleEvent(DismissDetailEvent)
    }
}
