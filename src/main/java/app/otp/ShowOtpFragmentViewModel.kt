package app.otp

import androidx.lifecycle.ViewModel
import app.checkout.address.AddressEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shared by the order address edit screen and its address form tabs (scoped to the parent
 * fragment): the forms hand their one-off effects (the OTP request among them) on to it, and the
 * screen that holds it collects them once each.
 */
class ShowOtpFragmentViewModel : ViewModel() {

    private val effectChannel = Channel<AddressEffect>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    fun onAddressEffect(effect: AddressEffect) {
        effectChannel.trySend(effect)
    }
}
