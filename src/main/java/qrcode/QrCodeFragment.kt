package qrcode

import androidx.fragment.app.Fragment
import app.locale.LocalizedStrings
import javax.inject.Inject

/** The QR code screen; its state (QrCodeViewState, r_2's kind 23) shares the code as a PNG. */
class QrCodeFragment : Fragment() {

    @Inject
    lateinit var stringResourceManager: LocalizedStrings
}
