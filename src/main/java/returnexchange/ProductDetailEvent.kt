package returnexchange

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel

/** What the return and exchange screen's view model asks its fragment to do once. */
sealed interface ProductDetailEvent {
    data object Close : ProductDetailEvent

    data class ShowExchangeAndReturnInfo(
        val title: String,
        val listSubTitleHeader: List<PropertiesReturnUiModel>?,
    ) : ProductDetailEvent

    data class ShowShippingFees(
        val title: String,
        val listSubTitleHeader: List<PropertiesReturnUiModel>?,
    ) : ProductDetailEvent
}
