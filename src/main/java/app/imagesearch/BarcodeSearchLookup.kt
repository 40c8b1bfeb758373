package app.imagesearch

import app.barcode.BarcodeSearchViewModel
import app.barcode.NavigateToProductDetail
import app.barcode.ShowBarcodeNotFound
import app.precheckout.barcode.BarcodeRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The merged form BarcodeSearchViewModel builds (kind 17, completion unused): the barcode is looked
 * up; a product found opens its page, anything else (no product, a refused or failed call) shows
 * the not-found dialog.
 */
internal fun UiUpdateSuspendLambda(
    viewModel: BarcodeSearchViewModel,
    barcode: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") payload: Int,
): suspend CoroutineScope.() -> Unit = {
    val response = runCatching { viewModel.searchService.barcodeSearch(BarcodeRequest(barcode)) }.getOrNull()
    val product = response?.takeIf { it.isSuccessful }?.body()?.productModel
    val modelId = product?.modelId
    val optionId = product?.optionId
    viewModel._eventFlow.send(
        if (modelId != null && optionId != null) NavigateToProductDetail(modelId, optionId) else ShowBarcodeNotFound
    )
}
