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

    /** The same texts under the names the sheet's popup reads them by (the question has no title). */
    val title: String? get() = null
    val description: String get() = deleteConfirmationText
    val positiveButtonText: String get() = deleteLabel
}
