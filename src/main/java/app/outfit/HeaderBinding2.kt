package app.outfit

import androidx.navigation.fragment.findNavController
import com.lcw.navigation.ScreenDestination

/**
 * The outfit combines screen's effects (its view model's eventFlow, as OutfitCombinesCollector hands
 * them on): an outfit's combine button opens the stylist's look of that outfit for the profile
 * (VelneRio, its products), the header's survey link the questionnaire again, its preferences link
 * the stylist's profiles.
 */
class HeaderBinding2(private val fragment: OutfitCombinesFragment) : suspend (OutfitEffect) -> Unit {

    override suspend fun invoke(effect: OutfitEffect) {
        val navController = fragment.findNavController()
        when (effect) {
            is NavigateToVelneRio -> fragment.navigator.navigateTo(
                navController,
                ScreenDestination.VelneRio(
                    modelId = effect.modelId.toLongOrNull() ?: 0L,
                    optionId = effect.sku.toLongOrNull() ?: 0L,
                    shopperProfileHash = effect.shopperProfileHash,
                ),
            )
            AddressSelectionResult -> fragment.navigator.navigateToRoute(navController, ScreenDestination.PelriRo.toRoute())
            FilterUiBase -> fragment.navigator.navigateToRoute(navController, ScreenDestination.PelriRoProfile.toRoute())
        }
    }
}
