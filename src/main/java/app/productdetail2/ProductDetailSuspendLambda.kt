/*
 * Runs product-detail actions as ProductDetailViewModel extensions, answering the screen through
 * eventChannel. The basket action chooses a reference code, then, by button mode, does one of four
 * things: scrolls to the size picker with a choose-size notice, launches a product load handled by
 * handleAddToBasketResult, stores a no-stock model for buy-now, or loads an info message. Loads
 * are flows launched in viewModelScope, so these functions return before the loads finish.
 */
package app.productdetail2

import androidx.lifecycle.viewModelScope
import app.decoration.ButtonControlEnum
import app.parcel2.ComponentType
import app.util7.loadContent
import app.util8.isInvalidTimestamp
import app.util8.isValidTimestamp
import com.lcw.feature.screen.nostock.NoStockUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun ProductDetailViewModel.runBasketObservation() {
    // State is read once, so changes made during the later suspend calls are not seen here.
    val state = mutableState.value
    // The height's reference wins when it is set, otherwise the size's reference is used
    val referenceCode = when {
        state.selectedHeight.referenceId.isValidTimestamp() -> state.selectedHeight.referenceId
        else -> state.selectedSize.referenceId
    }
    when (state.buttonControlEnum) {
        ButtonControlEnum.ADD_TO_BASKET, ButtonControlEnum.BUY_NOW -> {
            if (referenceCode.isInvalidTimestamp()) {
                // indexOfFirst yields -1 when no explore-body component exists, and that -1 is
                // still sent as the scroll target.
                val componentIndex = state.componentList.indexOfFirst {
                    it.componentType == ComponentType.PRODUCT_EXPLORE_BODY
                }
                eventChannel.send(SmoothScrollToPosition(componentIndex))
                emitNotice(ButtonControlEnum.CHOOSE_SIZE)
            } else {
                when (state.buttonControlEnum) {
                    ButtonControlEnum.ADD_TO_BASKET -> loadContent { loadProductDetail(referenceCode) }
                        .onEach { handleAddToBasketResult(it) }
                        .launchIn(viewModelScope)
                    ButtonControlEnum.BUY_NOW -> {
                        val noStockUiModel = NoStockUiModel(
                            imageUrl = state.productHeader.imageUrls.firstOrNull().orEmpty(),
                            productName = state.selectedSize.name,
                            productPrice = state.selectedHeight.price,
                            referenceCode = referenceCode,
                            categoryTree = categoryTree,
                            modelId = modelId,
                            false,
                            staticItem = state.productHeader.details.staticItem
                        )
                        // The model reaches the next screen only through tempStore under this key;
                        // the NoOpEffect sent afterwards carries no data.
                        tempStore.store("KEY_NO_STOCK_MODEL", noStockUiModel)
                        eventChannel.trySend(NoOpEffect)
                    }
                    else -> {}
                }
            }
        }
        // Info-only mode skips the reference-code check and loads the message directly.
        ButtonControlEnum.INFO_ONLY -> loadContent { loadInfoMessage() }
            .onEach { handleInfoResult(it) }
            .launchIn(viewModelScope)
        else -> {}
    }
}

internal suspend fun ProductDetailViewModel.runShareProduct() {
    val shareUrl = mutableState.value.shareUrl
    val shareEncodedUrl = mutableState.value.encodedShareUrl
    // The share title comes from string resources, while both URLs are read from the current
    // state.
    val title = stringResourceManager.getString(R.string.shareProduct)
    eventChannel.send(ShareProduct(shareUrl, shareEncodedUrl, title))
}

internal suspend fun ProductDetailViewModel.runObserveBasket() {
    observeBasket()
}
