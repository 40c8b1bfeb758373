package ui.diff

import app.productdetail2.OnCombineDetailClick
import app.productdetail2.ProductDetailViewModel
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel

class CombineOutFitClickHandler : CombineOutFitClickListener {
    var eventSink: ProductDetailViewModel? = null

    /** The product detail screen's name for [eventSink], and the call that sets it. */
    var viewModel: ProductDetailViewModel?
        get() = eventSink
        set(value) {
            eventSink = value
        }

    fun setup(viewModel: ProductDetailViewModel) {
        eventSink = viewModel
    }

    override fun onCombineOutFitSelected(item: CombineOutFitsUiModel) {
        // Nothing happens until eventSink is set; each selection is forwarded as one
        // OnCombineDetailClick.
        eventSink?.handleEvent(OnCombineDetailClick(item))
    }
}
