package checkout.notifications

import android.net.Uri
import util.UiManager

fun NotificationsFragment.searchTextChangedListener(): (String) -> Unit = { searchText ->
   viewModel.onAction(OnSearchTextChanged(searchText))
}

/**
 * The submitted text is ignored; focus is requested only while attached to an activity.
 */
fun NotificationsFragment.searchSubmittedListener(): (String) -> Unit = {
   activity?.let { UiManager.requestInputFocus(it) }
}

fun NotificationsFragment.deeplinkClickListener(): (String) -> Unit = { deeplink ->
   deeplinkManager.open(Uri.parse(deeplink), getNavigationSource())
}
