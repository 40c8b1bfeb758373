package app.bodysize

import api.ApiResult
import kotlinx.coroutines.flow.Flow
import product.data.dto.FindBodySizeRequestDto
import ui.loading.LoadingViewModel

/**
 * The load step of both body-size view models (FindBodyLoadCollector): sends the two
 * measurements with the gender and the two selector ids through the view model's source.
 * Mode 0 is the bust form (app.bodysize.ProductBodySizeViewModel), any other mode the height and
 * weight form (app.findbody.form.ProductBodySizeViewModel).
 */
class ServiceCallContinuation(
    private val viewModel: LoadingViewModel,
    private val first: Int?,
    private val second: Int?,
    private val genderId: Long?,
    private val groupId: Long?,
    private val propertyValueId: Long?,
    private val mode: Int,
) : () -> Flow<ApiResult> {
    override fun invoke(): Flow<ApiResult> {
        val source = if (mode == 0) (viewModel as ProductBodySizeViewModel).flowSource
        else (viewModel as app.findbody.form.ProductBodySizeViewModel).navigator
        return source.findBodySize(FindBodySizeRequestDto(null, groupId, null, propertyValueId, second, first, genderId))
    }
}
