/*
 * Holds the localized order detail title, resolved once at construction.
 */
package orderdetail.ui

import com.belrator.android.R
import app.locale.LocalizedStrings

data class OrderDetailViewState(
    val stringResourceManager: LocalizedStrings,
) {

    val title = stringResourceManager.getString(R.string.orderDetail)

}
