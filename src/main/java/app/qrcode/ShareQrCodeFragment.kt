package app.qrcode

import androidx.core.os.bundleOf
import app.locale.LocalizedStrings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that shares a return's QR code. Its view model (QrCodeViewModel) reads the QR data and
 * the refund code from the arguments under "qr_data" and "refundCode".
 */
class ShareQrCodeFragment : BottomSheetDialogFragment() {

    /** The texts the share chooser's title is read from; must be set before a share. */
    lateinit var stringResourceManager: LocalizedStrings

    companion object {
        fun newInstance(qrResultUiModel: String?, qrCode: String?, refundCode: String?) =
            ShareQrCodeFragment().apply {
                arguments = bundleOf(
                    "qrResultUiModel" to qrResultUiModel,
                    "qr_data" to qrCode,
                    "refundCode" to refundCode,
                )
            }
    }
}
