/*
 * Applies landing page state and callbacks to the fragment's views. It sets the title, routes back
 * and deeplink callbacks through the fragment's navigator or deeplink router using its nav
 * controller, and toggles the shimmer loading view.
 */
package app.home

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lcw.navigation.AppNavigator

internal class EventCollector(private val landingPage: LandingPageFragment) {
    suspend fun renderTitle(state: LandingPageViewState) {
        landingPage.binding.titleText.text = state.title
    }


    suspend fun handleCallback(callback: HomeCallback) {
        when (callback) {
            is NavigateBack -> {
                (landingPage.navigator as AppNavigator).navigateUp(landingPage.findNavController())
            }

            is NavigateToDeeplink -> {
                val router = landingPage.deeplinkManager
                router.route(callback.uri, landingPage.findNavController())
            }
        }
    }


    suspend fun renderUiState(state: LandingPageUiModel) {
        if (state.isLoading) {
            landingPage.binding.loadingView.visibility = View.VISIBLE
            landingPage.binding.loadingView.startShimmer()
        } else {
            landingPage.binding.loadingView.stopShimmer()
            landingPage.binding.loadingView.visibility = View.GONE
            // The list is only given banner components once loading ends; while loading it keeps
            // whatever it last showed.
            landingPage.adapter.value.submitList(state.banners.template.componentList)
        }
    }
}
