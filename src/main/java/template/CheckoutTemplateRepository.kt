package template

import app.amount.mapping.UiModelMapper
import app.checkout5.CheckoutTemplateRequest
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel

/** The checkout page templates that the basket service serves. */
class CheckoutTemplateRepository(private val basketService: BasketService) {

    /**
     * The popup component of the order confirmation page's template ("siparisonay"): its first
     * component, or null when the page has none or the call fails.
     */
    suspend fun getPopupComponent(): ComponentUiModel? {
        val response = basketService.checkoutTemplate(CheckoutTemplateRequest(viewKey = "siparisonay"))
        if (!response.isSuccessful) return null
        return UiModelMapper.toCheckoutTemplate(response.body()).components.firstOrNull()
    }
}
