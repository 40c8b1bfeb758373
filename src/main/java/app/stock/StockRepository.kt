package app.stock

import api.responseResult
import api.ApiResult
import api.Failure
import com.lcw.feature.product.data.service.NoStockService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import stockcontrol.StockInfoControlRequest

/** The out-of-stock sheet's call: tell [email] when size [productId] is back in stock. */
class StockRepository @Inject constructor(private val service: NoStockService) {

    /** One result: the server's answer, or a Failure when the request fails. */
    fun letMeKnow(productId: Long?, email: String): Flow<ApiResult> = flow {
        val result = responseResult("stock reminder") {
            service.stockInfoControl(StockInfoControlRequest(email = email, productId = productId))
        }
        emit(result)
    }

    /** The signed-in customer's reminder for option [optionId] (the quick look's stock reminder button); one result. */
    suspend fun addStockReminder(optionId: Long): ApiResult = responseResult("stock reminder") {
        service.stockInfoControl(StockInfoControlRequest(productId = optionId))
    }
}
