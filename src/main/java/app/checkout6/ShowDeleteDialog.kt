/*
 * Effect asking for confirmation before deleting the address with addressId.
 */
package app.checkout6

import app.locale.LocalizedStrings
import com.belrator.android.R

data class ShowDeleteDialog(
    val stringResourceManager: LocalizedStrings,
    val addressId: Long
) : CheckoutEffect {
    /**
     * The three texts are resolved once, when the effect is built, from the given
     * LocalizedStrings.
     */
    val confirmMessage = stringResourceManager.getString(R.string.areYouSureDeleteThisAddress)
    val deleteButtonText = stringResourceManager.getString(R.string.delete)
    val cancelButtonText = stringResourceManager.getString(R.string.cancelIt)
}
