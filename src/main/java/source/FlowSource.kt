package source

import api.ApiResult
import kotlinx.coroutines.flow.Flow
import product.data.dto.FindBodySizeRequestDto

/**
 * The source the body size form's view models (app.bodysize.ProductBodySizeViewModel and
 * app.findbody.form.ProductBodySizeViewModel) are built with: it sends their measurements.
 */
interface FlowSource {
    fun findBodySize(request: FindBodySizeRequestDto): Flow<ApiResult>
}
