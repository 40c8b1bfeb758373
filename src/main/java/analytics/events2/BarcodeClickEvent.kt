package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import barcode.BarcodeData

/** The product list's barcode button was tapped (before the barcode's product detail opens). */
data class BarcodeClickEvent(val barcodeData: BarcodeData) : FirebaseEvent {

    override fun eventName(): String = "barcode_click"

    override fun toBundle(): Bundle = Bundle()
}
