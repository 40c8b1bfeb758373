/*
 * Resolves the dialog's title and button labels when the view state is built.
 */
package app.checkout.ui3

import com.belrator.android.R
import app.locale.LocalizedStrings

data class PelsaBexWishListDialogViewState(
    @JvmField val stringResourceManager: LocalizedStrings
) {
    /**
     * Both labels are read once at construction, not on each access.
     */
    @JvmField
    val pelsaBexLabel: String = stringResourceManager.getString(R.string.pelsaBex)

    @JvmField
    val okayLabel: String = stringResourceManager.getString(R.string.okey)
}
