package orderdetail

import orderconfirmation.OnOrderDetailClick
import orderconfirmation.OrderConfirmationViewModel

/**
 * The order confirmation's summary-row presenter (kind 4): hands the order detail tap to
 * [viewModel], which the screen sets while its view lives.
 */
class LocationModule(val kind: Int, val flag: Boolean) {
    var viewModel: OrderConfirmationViewModel? = null

    fun onOrderDetailClick(orderNumber: String) {
        viewModel?.onEvent(OnOrderDetailClick(orderNumber))
    }
}
