package qrcode

import android.content.Context
import androidx.fragment.app.Fragment

/** The QR code screen; its state (QrCodeViewState, r_2's kind 23) shares the code as a PNG. */
class QrCodeFragment : Fragment() {

    /** Where the share sheet's title comes from. */
    val stringResourceManager: Context
        get() = requireContext()
}
