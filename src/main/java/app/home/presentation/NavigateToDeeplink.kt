/*
 * Event asking the home tab to open the given parsed deeplink address.
 */
package app.home.presentation

import android.net.Uri

data class NavigateToDeeplink(val uri: Uri) : HomeTabEvent
