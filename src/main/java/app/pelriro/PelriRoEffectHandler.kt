/*
 * Turns the view model's one-off results into actions on the fragment. Each case of the when maps
 * to one of four things: pushing a route, going to the top-level product list, a back press, or
 * nothing. It uses the fragment's navigator and nav controller at the moment of handling, so it
 * needs the fragment's view to still exist.
 */
package app.pelriro

import androidx.navigation.fragment.findNavController
import com.lcw.navigation.ScreenDestination

class PelriRoEffectHandler(private val fragment: PelriRoFragment) {

    suspend fun handle(event: AddressSelectionResult) {
        when (event) {
            is NavigateToOutfitCombines -> fragment.navigator.navigateToRoute(
                fragment.findNavController(),
                ScreenDestination.PelriRoOutfitCombines.toRoute()
            )
            is NavigateToProductList -> fragment.navigator.navigateToTopLevel(
                fragment.findNavController(),
                ScreenDestination.ProductList()
            )

            is NavigateToSurvey -> fragment.navigator.navigateToRoute(
                fragment.findNavController(),
                ScreenDestination.PelriRo.toRoute()
            )
            is NavigateToProfile -> fragment.navigator.navigateToRoute(
                fragment.findNavController(),
                ScreenDestination.PelriRoProfile.toRoute()
            )
            // ViewEventFlow is matched by equality rather than by type, and it triggers the
            // activity's back dispatch.
            ViewEventFlow -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // This effect needs no handling on the screen.
            BasketSessionContext -> Unit
        }
    }
}
