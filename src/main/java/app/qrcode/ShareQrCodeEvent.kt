package app.qrcode

import android.graphics.Bitmap

/** What the QR share sheet tells its view model. */
sealed interface ShareQrCodeEvent

/** The sheet opened: its arguments are read into the state. */
data object ScreenOpened : ShareQrCodeEvent

/** The share button was tapped. */
data object ShareClicked : ShareQrCodeEvent

/** One-off effects the view model sends to the sheet. */
sealed interface ViewEvent

/** Share [bitmap], the QR code, through the system's share chooser. */
data class ShareQrCode(val bitmap: Bitmap) : ViewEvent
