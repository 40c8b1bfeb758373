package app.checkout.address

import app.barcode.BarcodeScannerFragment
import app.contact.ContactInfoViewModel
import app.deleteaccount.DeleteAccountFragment
import app.deleteaccount.OnCloseClick
import app.threedsecure.ThreeDSecureBottomSheet

/**
 * A screen header's back or close action, chosen by [kind]: 21 closes the delete-account screen,
 * 16 the contact information screen; 18, the barcode screen's no-match dialog closed, scans again.
 * Other screens' kinds belong to their own callers.
 */
class ActionRunner(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> (owner as BarcodeScannerFragment).startCamera()
            21 -> (owner as DeleteAccountFragment).viewModel.handleAction(OnCloseClick)
            14 -> (owner as ThreeDSecureBottomSheet).viewModel.value.onCloseRequested()
            16 -> (owner as ContactInfoViewModel).run {
                eventHandler.handle(app.contact.OnCloseClick.INSTANCE)
                navigator.navigateUp(navController)
            }
        }
    }
}
