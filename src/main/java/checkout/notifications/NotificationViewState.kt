/*
 * Reads the three screen texts from the localized strings once, when the object is built; the
 * values stay fixed afterwards.
 */
package checkout.notifications

import app.locale.LocalizedStrings
import com.belrator.android.R

data class NotificationViewState(val stringResourceManager: LocalizedStrings) {

    val title: String = stringResourceManager.getString(R.string.myNotifications)
    val searchHint: String = stringResourceManager.getString(R.string.searchNotification)
    val notFoundMessage: String = stringResourceManager.getString(R.string.notFoundNotification)
}
