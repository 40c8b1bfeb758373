/*
 * Turns each NavigationEvent into one action on the fragment: a navigator call aimed at the bottom
 * navigation screen, deeplink handling, a delayed pin animation, a showcase bottom sheet, or a
 * forward to the shared ViewModel. It keeps no state beyond the fragment, and
 * ViewModelStateCollector builds a new instance for every event.
 */
package app.home.presentation

import android.os.Handler
import android.os.Looper
import androidx.core.view.doOnLayout
import app.home.shared.HomeSharedEvent
import app.product.ProductShowcaseSheet
import app.ui.animation.HomePageDeeplink
import com.lcw.navigation.ScreenDestination

/**
 * Navigation/UI events from the ViewModel
 */
class NavigationEventHandler(
    private val fragment: HomeTabFragment
) {
    suspend fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.OpenBarcodeSearch -> {
                // Barcode search is opened with navigateToTopLevel, unlike the other navigator
                // cases, which use navigateToDestination.
                fragment.navigator.navigateToTopLevel(fragment.home_bottomNavigationScreen, ScreenDestination.BarcodeSearch)
            }

            is NavigationEvent.ObleTia -> {
                val webView = event.redirectUrl
                // The first argument is passed as an empty string and the redirect URL goes in as
                // the second.
                fragment.navigator.navigateToDestination(fragment.home_bottomNavigationScreen, ScreenDestination.ObleTia("", webView))
            }

            is NavigationEvent.PaymentFailedResult -> {
                fragment.navigator.navigateToDestination(fragment.home_bottomNavigationScreen, ScreenDestination.LandingPage(event.orderId, event.code))
            }

            is NavigationEvent.PinDeeplink -> {
                val uri = event.uri
                // Only homepage links also post a HomePageDeeplink on the bus; every pin deeplink,
                // homepage or not, still reaches the deeplink manager below.
                if (uri.host == "homepage") {
                    // A missing or non-numeric superappid becomes 0.
                    val superAppId = (uri.getQueryParameter("superappid") ?: "0").toLongOrNull() ?: 0L
                    // A missing viewkey is posted as an empty string rather than null.
                    val viewKey = uri.getQueryParameter("viewkey") ?: ""
                    fragment.homepageDeeplinkBus.post(HomePageDeeplink(superAppId, viewKey))
                }
                fragment.deeplinkManager.handleDeeplink(uri, fragment.home_bottomNavigationScreen)
            }

            is NavigationEvent.PinProductAnimation -> {
                // Waits for the layout, then starts the animation after a short delay
                fragment.binding.contentLayout.doOnLayout {
                    // doOnLayout fires at once if the layout is already laid out; the main-looper
                    // Handler then runs the animation on the main thread 200 ms later.
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragment.animatePinProduct(event.offset, event.product, event.imageView)
                    }, 200L)
                }
            }

            is NavigationEvent.ShowBottomShowcase -> {
                // The sheet goes through the parent fragment manager under a fixed tag.
                ProductShowcaseSheet.newInstance(event.list, event.pageTitle, event.buttonTitle, event.itemRedirectUrl)
                    .show(fragment.parentFragmentManager, "BottomShowcaseBottomSheetFragment")
            }

            // The data-free object events are forwarded unchanged as the matching HomeSharedEvent.
            NavigationEvent.VoucherSelected -> {
                fragment.sharedViewModel.onEvent(HomeSharedEvent.VoucherSelected)
            }

            NavigationEvent.OrderAgain -> {
                fragment.sharedViewModel.onEvent(HomeSharedEvent.OrderAgain)
            }
        }
    }
}
