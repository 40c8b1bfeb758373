package cardform

import androidx.lifecycle.ViewModel
import masterpass.MasterPassClient

/** The view model of the MasterPass card form: the client a picked card's number is submitted to (PaymentSuspendLambda kind 2). */
class CardFormViewModel(val masterpass: MasterPassClient) : ViewModel()
