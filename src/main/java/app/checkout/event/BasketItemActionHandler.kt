package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

/**
 * A basket row's or a seller group's check box: selects or unselects the row (by product) or the
 * whole group (by seller) for checkout.
 */
class BasketItemActionHandler(private val screen: BasketFragment) : (ShoppingCartItemUiModel, Boolean) -> Unit {

    override fun invoke(item: ShoppingCartItemUiModel, isChecked: Boolean) =
        onSelectionChanged(null, item.productId, isChecked, item.modelCode, item.colorCode, item.modelTitle, item.size)

    fun onSelectionChanged(
        sellerId: Long?,
        productId: Long?,
        isChecked: Boolean,
        modelCode: String?,
        colorCode: String?,
        modelTitle: String?,
        size: String?,
    ) {
        screen.viewModel.onEvent(
            OnChangeCartItemClick(
                productId = productId,
                sellerId = sellerId,
                isSelected = isChecked,
                modelCode = modelCode,
                colorCode = colorCode,
                productName = modelTitle,
                productSize = size,
            )
        )
    }
}
