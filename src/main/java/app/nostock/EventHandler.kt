/*
 * Turns each no-stock navigation event into an action on the given fragment: a web view sheet, a
 * result dialog followed by dismissal, a plain dismissal, or an error popup. It reads the
 * fragment's navigator, navController, configManager and stringResourceManager, so these must be
 * ready when an event arrives.
 */
package app.nostock

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import kotlinx.coroutines.launch
import lottie.listener.PopupDialogFragment

class EventHandler(
    private val fragment: NoStockFragment,
) {

    suspend fun handle(event: NoStockNavigation) {
        when (event) {
            is NavigateToWebView -> {
                val navigator = fragment.navigator
                val navController = fragment.navController
                // The clarification URL is fetched from configuration on every event and is not
                // kept; the event supplies only the sheet title.
                val stockInfoUrl = fragment.configManager.fetchAppUrls().clarificationUrl
                navigator.navigate(
                    navController,
                    ScreenDestination.WebViewBottomSheet(event.title, stockInfoUrl),
                )
            }

            is AddressListEvent -> {
                // The result dialog opens on the activity, so it outlives the sheet.
                NoStockResultFragment().show(fragment.requireActivity().supportFragmentManager, "NoStockResultFragment")
                // Dismissal runs in a coroutine of the fragment's own lifecycleScope rather than
                // in the coroutine that is collecting events.
                fragment.lifecycleScope.launch {
                    fragment.dismiss()
                }
            }

            is ViewEventFlow -> fragment.dismiss()
            is NavigateToStockInfoError -> {
                var popupDialogFragment = PopupDialogFragment()
                popupDialogFragment.arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                        message = event.errorMessage,
                        mainButtonText = fragment.stringResourceManager.getString(R.string.okey),
                    ),
                )
                // This popup is shown on the child fragment manager, so unlike the result dialog
                // it belongs to the sheet.
                popupDialogFragment.show(
                    fragment.childFragmentManager,
                    "NoStockFragment",
                )
            }
        }
    }
}
