package app.webview3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import app.navigation2.NavigationContributor
import app.webview2.WebViewBottomSheetFragment
import com.lcw.navigation.ScreenDestination

class WebViewSheetInstaller : NavigationContributor {
    /**
     * Adds the routes that bind the WebViewBottomSheet and ObleTia destinations to WebViewBottomSheetFragment,
     * shown as a dialog over the current screen.
     */
    override fun contribute(builder: NavGraphBuilder) {
        builder.dialog<WebViewBottomSheetFragment, ScreenDestination.WebViewBottomSheet>()
        // A banner's web page (home's LANDING_PAGE_BANNER, the categories' links) opens in the same sheet,
        // which reads its title and url by the same names.
        builder.dialog<WebViewBottomSheetFragment, ScreenDestination.ObleTia>()
    }
}
