package app.stock

import api.ApiResult
import api.Failure
import api.SuccessResult
import com.lcw.feature.product.data.service.NoStockService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.FormResult
import result.LoadingMode
import stockcontrol.StockInfoControlRequest

/** The out-of-stock sheet's call: tell [email] when size [productId] is back in stock. */
class StockRepository @Inject constructor(private val service: NoStockService) {

    /** One result: the server's answer, or a Failure when the request fails. */
    fun letMeKnow(productId: Long?, email: String): Flow<ApiResult> = flow {
        val result = try {
            val response = service.stockInfoControl(StockInfoControlRequest(email = email, productId = productId))
            val body = response.body()
            if (response.isSuccessful && body != null) SuccessResult(body)
            else failure(IllegalStateException("stock reminder failed: HTTP ${response.code()}"))
        } catch (e: Exception) {
            failure(e)
        }
        emit(result)
    }

    private fun failure(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
}
