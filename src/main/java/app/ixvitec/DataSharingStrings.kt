/*
 * Resolves the four localized texts of the data-sharing dialog once, at construction; they stay
 * fixed and the fragment renders them.
 */
package app.ixvitec

import com.belrator.android.R
import app.locale.LocalizedStrings

class DataSharingStrings(
    stringResourceManager: LocalizedStrings
) {
    val insiderPermissionText = stringResourceManager.getString(R.string.insiderPermissionText)
    val noText = stringResourceManager.getString(R.string.no)
    val yesText = stringResourceManager.getString(R.string.yes)
    val redirectProfileText = stringResourceManager.getString(R.string.redirectProfileTab)
}
