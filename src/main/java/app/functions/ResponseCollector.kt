package app.functions

import api.ApiResult
import api.SuccessResult
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Collects an add to basket's results: a done add hands [onSuccess] the basket bar's model of the
 * product added, any other result goes to [onError].
 */
suspend fun Flow<ApiResult>.collectResponse(onError: (ApiResult) -> Unit, onSuccess: (AddToBasketUiModel) -> Unit) {
    collect { result ->
        if (result is SuccessResult) onSuccess(result.args as AddToBasketUiModel) else onError(result)
    }
}
