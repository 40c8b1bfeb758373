/*
 * Holds the string source for the complete-return screen and resolves the confirm-refund text from
 * it once.
 */
package app.checkout.ui

import app.locale.LocalizedStrings
import com.belrator.android.R

data class CompleteReturnViewState(
    val stringResourceManager: LocalizedStrings
){
    /**
     * Resolved once when the state is built, so later locale changes do not update it.
     */
    val confirmRefundText = stringResourceManager.getString(R.string.confirmRefund)

    override fun toString(): String {
        return "CompleteReturnViewState(stringResourceManager=$stringResourceManager)"
    }
}
