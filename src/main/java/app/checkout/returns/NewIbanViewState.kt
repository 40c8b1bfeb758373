/*
 * Looks up the add-new-account and save labels once, at construction, so they stay fixed for the
 * instance.
 */
package app.checkout.returns

import app.locale.LocalizedStrings
import com.belrator.android.R

data class NewIbanViewState(
    private val stringResourceManager: LocalizedStrings
) {
    val addNewAccountText = stringResourceManager.getString(R.string.addNewAccount)
    val saveText = stringResourceManager.getString(R.string.save)
}
