package app.checkout.address6

import app.locale.LocalizedStrings
import com.belrator.android.R

data class ShowDeleteDialog(val stringResourceManager: LocalizedStrings, val addressId: Long) : CheckoutEvent {
    /**
     * All three labels are resolved once, when the event is constructed, not on read.
     */
    val deleteConfirmationText = stringResourceManager.getString(R.string.areYouSureDeleteThisAddress)
    val deleteLabel = stringResourceManager.getString(R.string.delete)
    val giveUpLabel = stringResourceManager.getString(R.string.giveUp)
}
