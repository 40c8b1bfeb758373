/*
 * Immutable snapshot that the view model publishes: content, banner URLs and profile stay null
 * until set, while the text fields already hold resolved strings.
 */
package app.pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsWSimilarProductsUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductsUiModel

/**
 * Value equality lets the StateFlow skip a copy that equals the current state.
 */
data class ViewState(
    val relevantOutfits: RelevantOutfitsWSimilarProductsUiModel?,
    val relevantProducts: RelevantProductsUiModel?,
    val bannerElsiUrl: String?,
    val bannerOutfitUrl: String?,
    val bannerProductUrl: String?,
    val profile: ProfileUiModel?,
    val isProductListEmpty: Boolean,
    val title: String,
    val pageTitle: String,
    val combineProductDesc: String,
    val prefEditTitle: String,
    val prefEditDesc: String,
    val buttonEditText: String,
    val buttonProfileText: String
) {
}
