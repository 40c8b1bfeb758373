/*
 * Holds the string manager; construction reads the orderDetail string and discards it.
 */
package app.action

import app.locale.LocalizedStrings
import com.belrator.android.R

data class OrderReturnViewState(
    private val stringResourceManager: LocalizedStrings,
) {
    init {
        stringResourceManager.getString(R.string.orderDetail)
    }
}
