package jazzcashotp

import androidx.lifecycle.ViewModel
import app.payment.card.WalletRepository

/** A view model of the payment SDK's module (app.factory.ViewModelAndDiffFactory, kind 15), over the wallet repository. */
class JazzCashOtpViewModel(val repository: WalletRepository) : ViewModel()
