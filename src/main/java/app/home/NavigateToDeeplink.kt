/*
 * HomeCallback event carrying a single Uri; data-class equality compares only that Uri.
 */
package app.home

import android.net.Uri

data class NavigateToDeeplink(val uri: Uri) : HomeCallback
