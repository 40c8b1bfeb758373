/*
 * Holds the rows to show and an optional popup component loaded after start.
 */
package orderconfirmation

import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel

data class OrderConfirmationState(
    val orderConfirmationList: List<OrderConfirmationUiModel>,
    val popupComponent: ComponentUiModel?
)
