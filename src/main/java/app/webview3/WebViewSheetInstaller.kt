package app.webview3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import app.navigation2.NavigationContributor
import app.webview2.WebViewBottomSheetFragment
import com.lcw.navigation.ScreenDestination

class WebViewSheetInstaller : NavigationContributor {
    /**
     * Adds one route that binds the WebViewBottomSheet destination to WebViewBottomSheetFragment,
     * shown as a dialog over the current screen.
     */
    override fun contribute(builder: NavGraphBuilder) {
        builder.dialog<WebViewBottomSheetFragment, ScreenDestination.WebViewBottomSheet>()
    }
}
