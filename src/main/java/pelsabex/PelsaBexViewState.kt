package pelsabex

import com.belrator.android.R
import app.locale.LocalizedStrings

/**
 * Bundles the sheet's localized texts, each looked up once when an instance is created. Only apply
 * is a constructor property with a lookup default, so it can be overridden and counts in equals
 * and copy. The texts in the body do not count in equals.
 */
data class PelsaBexViewState(
    val stringResourceManager: LocalizedStrings,
    val apply: String = stringResourceManager.getString(R.string.apply),
) {
    val pelsaBex = stringResourceManager.getString(R.string.pelsaBex)
    val saveAndShare = stringResourceManager.getString(R.string.saveAndShare)
    val addThankYouNote = stringResourceManager.getString(R.string.addThankYouNote)
    val pelsaBexWishListTitle = stringResourceManager.getString(R.string.pelsaBexWishListTitle)
    val iWantToAddThankYouNote = stringResourceManager.getString(R.string.iWantToAddThankYouNote)
    val pelsaBexChooseDeliveryAddressTitle =
        stringResourceManager.getString(R.string.pelsaBexChooseDeliveryAddressTitle)
    val mustChooseAddress = stringResourceManager.getString(R.string.mustChooseAddress)
}
