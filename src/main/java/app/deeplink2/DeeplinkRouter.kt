package app.deeplink2

import analytics.AnalyticsTracker
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.home.presentation.HomeTabEvent
import app.home.presentation.NavigateToDeeplink
import app.home.presentation.NavigateToLandingPage
import app.home.presentation.PinBalloonTask
import app.home.presentation.PinClicked
import app.home.presentation.HomeTabFragment
import app.home.presentation.OnBarcodeClick
import app.home.presentation.OpenObleTia
import app.home.presentation.ShowAllItems
import app.product.ProductShowcaseSheet
import app.navigation2.AppNavigator
import app.session4.CustomerSessionStore
import com.lcw.feature.checkout.presentation.auth.profile.ResetPasswordType
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Opens the screen that an app link names: a product link its product's detail page, a reset
 * mail's link (rCode) the new-password screen, a shared favourite list's link that list, a link
 * with a viewKey query that landing page, any other link the landing page of its last path segment.
 */
class DeeplinkRouter(
    val navigator: AppNavigator,
    val sessionStore: CustomerSessionStore,
    val analytics: AnalyticsTracker,
) {
    private val scope = MainScope()

    @Suppress("UNCHECKED_CAST")
    fun route(uri: Uri, navController: NavController) {
        // A product link (/urun/.../{modelId}/{optionId}) opens that product's detail page.
        val segments = uri.pathSegments
        val ids = segments.takeLast(2).mapNotNull { it.toLongOrNull()?.takeIf { id -> id > 0 } }
        if ("urun" in segments && "mix-and-match" !in segments && ids.size == 2) {
            val destination = ScreenDestination.ProductDetail(ids[0], ids[1], universalLinkUri = uri.toString())
            scope.launch { navigator.navigate(navController, destination) }
            return
        }
        // A reset mail's link (its rCode query) opens the new-password screen with that code.
        uri.getQueryParameter("rCode")?.let { code ->
            val destination = ScreenDestination.ResetPassword(ResetPasswordType.MAIL.value, rCode = code)
            scope.launch { navigator.navigate(navController, destination) }
            return
        }
        // A shared favourite list's link (.../favoripaylasimlistem/{key}) opens that list.
        segments.getOrNull(segments.indexOf("favoripaylasimlistem") + 1)?.takeIf { "favoripaylasimlistem" in segments }?.let { key ->
            scope.launch { navigator.navigate(navController, ScreenDestination.SharedFavorite(key)) }
            return
        }
        val navigation = if (uri.getQueryParameter("viewKey") != null) {
            ViewKeyNavigation(uri, this, navController, null)
        } else {
            PathSegmentNavigation(uri, this, navController, null)
        }
        scope.launch(block = navigation as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Opens what a home tab's event names: its deep link, its banner's web or landing page or the
     * barcode search, a showcase's see-all its products' sheet, a pin its product's balloon; the
     * tab's other events (the bottom bar's) open nothing.
     */
    fun navigate(fragment: Fragment, event: HomeTabEvent) {
        val navController = fragment.findNavController()
        when (event) {
            is NavigateToDeeplink -> route(event.uri, navController)
            is OpenObleTia -> navigator.navigateToDestination(navController, ScreenDestination.ObleTia(url = event.redirectUrl))
            OnBarcodeClick -> navigator.navigateToDestination(navController, ScreenDestination.BarcodeSearch)
            is NavigateToLandingPage -> navigator.navigateToDestination(navController, ScreenDestination.LandingPage(event.view, event.viewKey))
            // A showcase's see-all: its pinned products in the showcase sheet, on the tab's manager under a fixed tag.
            is ShowAllItems -> ProductShowcaseSheet.newInstance(event.products, event.pageTitle, event.buttonTitle, event.itemRedirectUrl)
                .show(fragment.parentFragmentManager, "BottomShowcaseBottomSheetFragment")
            // A showcase pin's tap: its product's balloon beside the pin.
            is PinClicked -> event.view.post(PinBalloonTask(event.percentX, event.product, fragment as HomeTabFragment, event.view))
        }
    }
}
