package app.qrcode

import android.graphics.Bitmap
import app.locale.LocalizedStrings

/** What the QR share sheet shows: the encoded QR code and the return's refund code. */
data class ShareQrCodeUiState(
    val qrCodeBitmap: Bitmap?,
    val refundCode: String?,
)

/** The sheet's texts, read from the app's localized strings. */
class ShareQrCodeViewState(val stringResourceManager: LocalizedStrings)
