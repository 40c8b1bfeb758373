/*
 * Navigation result that carries the relevant outfits together with the profile they were chosen
 * for.
 */
package app.pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsWSimilarProductsUiModel

data class NavigateToOutfitCombines(
    val outfits: RelevantOutfitsWSimilarProductsUiModel,
    val profile: ProfileUiModel
) : AddressSelectionResult
