package app.masterpass.otp

import androidx.lifecycle.ViewModel
import masterpass.MasterPassClient

/** The view model of a MasterPass secure text field: the client the field's text is read by (PaymentSuspendLambda kind 0). */
class MasterpassTextViewModel(val masterpass: MasterPassClient) : ViewModel()
