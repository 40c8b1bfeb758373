package app.jalmevel

import api.ApiResult
import api.responseResult
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.data.service.OrderService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What the receiver info screen reads: the app's texts, the country's settings (its phone area
 * code) and whether the digital card can be sent again (the order service's pre-resend check).
 */
class PriteRixDataRepository(
    val localizedStrings: LocalizedStrings,
    val countryHelper: Any,
    private val orderService: OrderService,
) {
    fun resendStatus(): Flow<ApiResult> = flow { emit(responseResult("digital card pre-resend") { orderService.getPreResendPriteRixInfo() }) }
}
