/*
 * Runs one product-detail event against the view model, and picks the work by the branch number
 * rather than by the event's type. Branch 0 expects an OnColorClick and every other branch expects
 * an OnAddToCartClick. The casts throw ClassCastException when the event does not match the
 * branch.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.product.HeightUiModel
import kotlinx.coroutines.flow.update

class ProductActionCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val action: ProductEvent,
    private val branch: Int,
) {
    suspend fun run() {
        when (branch) {
            0 -> {
                action as OnColorClick
                // Save the optionId in the saved state.
                viewModel.savedStateHandle["optionId"] = action.optionId

                // Reset the height selection, remove the header and disable the button.
                viewModel._state.update { currentState ->
                    currentState.copy(
                        selectedHeightPosition = -1,
                        selectedHeight = HeightUiModel(),
                        productHeader = null,
                        buttonEnable = false
                    )
                }

                // This runs only after the state reset, so the cleared height and the disabled
                // button are already in place when the basket is observed.
                viewModel.observeBasket()
            }

            else -> {
                action as OnAddToCartClick
                viewModel.loadProductBox(
                    optionId = action.productUiModel.optionId,
                    modelId = action.productUiModel.modelId,
                    productBoxUiModel = action.productUiModel,
                )
            }
        }
    }
}
