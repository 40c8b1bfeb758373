package obremex.sdk.ui

import androidx.lifecycle.ViewModel
import app.payment.card.CardRepository2

/** A view model of the payment SDK's module (app.factory.DefinitionFactory's last definition), over the second card repository. */
class OmanNetOtpViewModelBase(val repository: CardRepository2) : ViewModel()
