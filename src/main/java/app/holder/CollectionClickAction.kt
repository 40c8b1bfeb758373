/*
 * Routes a click to one of the collections adapter's callbacks by type code: 0 calls onEditClick,
 * 1 calls onShareClick with both share URLs, and any other code calls onItemClick.
 */
package app.holder

import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel

class CollectionClickAction(
    val adapter: UserCollectionsAdapter,
    val model: UserCollectionsUiModel,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> adapter.onEditClick(model)
            1 -> adapter.onShareClick(model.shareUrl, model.encodedShareUrl)
            else -> adapter.onItemClick(model)
        }
    }
}
