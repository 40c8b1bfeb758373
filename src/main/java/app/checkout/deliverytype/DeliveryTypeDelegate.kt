package app.checkout.deliverytype

import app.checkout6.CheckoutViewModel
import app.checkout6.OnDeliveryType
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel

/**
 * The checkout screen's delivery and instalment rows: the chosen delivery option, whether
 * instalments may be chosen and their warning go to [viewModel]; nothing is sent while it is null.
 */
class DeliveryTypeDelegate {
    var viewModel: CheckoutViewModel? = null

    fun onDeliveryOptionSelected(item: DeliveryOptionUiModel?) {
        item ?: return
        viewModel?.onAction(OnDeliveryType(item))
    }

    fun setInstallmentEnabled(status: Boolean) {
        viewModel?.setInstallmentEnabled(status)
    }

    fun updateInstallmentWarning(warning: String?) {
        viewModel?.updateInstallmentWarning(warning)
    }

    fun onPersonalNumberChecked(isChecked: Boolean) {
        viewModel?.onPersonalNumberChecked(isChecked)
    }
}
