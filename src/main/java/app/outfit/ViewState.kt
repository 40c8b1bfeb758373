/*
 * The snapshot the combines screen renders: profile, outfits, a list-empty flag and the header
 * banner URL, all null or false by default.
 */
package app.outfit

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsWSimilarProductsUiModel

data class ViewState(
    val profile: ProfileUiModel? = null,
    val relevantOutfits: RelevantOutfitsWSimilarProductsUiModel? = null,
    val isProductListEmpty: Boolean = false,
    val elsivaBannerUrl: String? = null
)
