package search

import app.home.component.ComponentKind
import app.home.ui.ItemType
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import holder.LocalizedViewHolder

/**
 * A home search entry tapped, by [kind]; 8: the quick search row's default tile ([owner] its
 * holder), which is the barcode search banner: reported as a quick search item of that banner type.
 */
class SearchClickAction(
    val owner: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val holder = owner as LocalizedViewHolder
        val barcodeBanner = ItemUiModel(false, "SEARCH_BARCODE_BANNER", ArrayList(), "", "", false, true, "", "", ArrayList())
        holder.listener.onItemClick(barcodeBanner, ItemType.QuickSearchItem, holder.bindingAdapterPosition, ComponentKind.QUICK_SEARCH)
    }
}
