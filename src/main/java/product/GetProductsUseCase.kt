package product

import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import api.ApiResult
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A product widget's load (the favourites screen's last viewed and most liked products): its flow
 * emits what [load], the widget's service call, answers.
 */
class GetProductsUseCase(private val load: suspend () -> ZentaRoUiModel) {
    fun getProducts(): Flow<ApiResult> = flow { emit(SuccessResult(load())) }
}
