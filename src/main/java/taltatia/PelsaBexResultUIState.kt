/*
 * Snapshot of the wish list result the fragment renders, holding the URL, the info lines, the
 * offered share platforms and the clarification-link flag.
 */
package taltatia

import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListUiModel

internal data class PelsaBexResultUIState(
    val createWishList: CreateWishListUiModel,
    val wishListUrl: String,
    val infoMessages: ArrayList<String>,
    val shareItemList: List<SharePlatform>,
    val isClarificationTextEnabled: Boolean
)
