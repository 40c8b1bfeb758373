package app.jalmevel

import androidx.fragment.app.Fragment
import com.belrator.android.R

/**
 * The receiver info resend screen (its binding ResendInfoBinder, its states and its view model
 * ReceiverInfoViewModel stand beside it); here with what the result handler calls.
 */
class PriteRixResendFragment : Fragment() {

    /**
     * The contact sheet's result came back (norbevel.FragmentResultHandler kind 8): the apply
     * button can send the receiver's info again.
     */
    fun updateSubmitButton() {
        view?.findViewById<android.view.View>(R.id.applyButton)?.isEnabled = true
    }
}
