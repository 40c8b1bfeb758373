package paymenthome

import androidx.lifecycle.ViewModel
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment SDK's home page state: the payment method the user picked (none at first). */
class HomeViewModel : ViewModel() {
    val selectedPaymentMethod = MutableStateFlow<PaymentMethod?>(null)
}
