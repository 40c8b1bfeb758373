package ui.diff

import app.productdetail2.OnCombineDetailClick
import app.productdetail2.ProductDetailViewModel
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel

class CombineOutFitClickHandler : CombineOutFitClickListener {
    var eventSink: ProductDetailViewModel? = null

    override fun onCombineOutFitSelected(item: CombineOutFitsUiModel) {
        // Nothing happens until eventSink is set; each selection is forwarded as one
        // OnCombineDetailClick.
        eventSink?.handleEvent(OnCombineDetailClick(item))
    }
}
