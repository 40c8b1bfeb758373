package app.weltenix

import app.prirorel.WelteNixAdapter
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentEventItemUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders one of the cargo tracking view model's states on [fragment]'s views (WelteNixSuspendLambda):
 * kind 0 the screen's texts (WelteNixViewState), any other kind the tracking details (WelteNixUiState) with its events in the list.
 */
class WelteNixStateCollector(private val fragment: WelteNixFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val binding = fragment.binding
        if (kind == 0) {
            val state = value as WelteNixViewState
            binding.tvWelteNixTitle.text = state.welteNixTitle
            binding.tvWelteNixNumberTitle.text = state.welteNixNumberText
        } else {
            val state = value as WelteNixUiState
            binding.tvWelteNixNumber.text = state.trackingCode
            binding.tvWelteNixLink.text = state.shippingCompanyName
            binding.tvCargoListSupportText.text = state.cargoLiveSupport
            binding.tvWhatsappSupportText.text = state.lcwWhatsappSupport
            (binding.rvWelteNix.adapter as WelteNixAdapter).submitList(state.shipmentEventItem as List<ShipmentEventItemUiModel>)
        }
    }
}
