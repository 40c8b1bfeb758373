package app.jalmevel

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrator.android.R

/**
 * The receiver info resend screen (its binding ResendInfoBinder, its states and its view model
 * ReceiverInfoViewModel stand beside it); here with what the result handler calls.
 */
class PriteRixResendFragment : BottomSheetDialogFragment() {

    /**
     * The contact sheet's result came back (norbevel.FragmentResultHandler kind 8): the apply
     * button can send the receiver's info again.
     */
    fun updateSubmitButton() {
        view?.findViewById<android.view.View>(R.id.applyButton)?.isEnabled = true
    }

    companion object {
        /** The sheet for the order [orderId], its receiver's phone number and e-mail in its arguments. */
        fun newInstance(orderId: Long, phoneNumber: String?, email: String?) = PriteRixResendFragment().apply {
            arguments = bundleOf("orderId" to orderId, "phoneNumber" to phoneNumber, "email" to email)
        }
    }
}
