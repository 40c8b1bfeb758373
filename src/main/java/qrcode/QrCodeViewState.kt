package qrcode

import android.graphics.Bitmap

/** The QR code screen's code, shared as a PNG. */
data class QrCodeViewState(val qrBitmap: Bitmap)
