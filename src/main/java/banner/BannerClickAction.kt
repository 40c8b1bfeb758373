package banner

import app.home.component.ComponentKind
import app.home.ui.ItemType
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import holder.ConstraintViewHolder

/**
 * A home banner tapped, by [kind]; 28: the five-banner block's header image ([owner] its holder),
 * reported as a tap on the block's first item.
 */
class BannerClickAction(
    val kind: Int,
    val owner: Any,
    val component: ComponentUiModel,
) : () -> Unit {
    override fun invoke() {
        val holder = owner as ConstraintViewHolder
        holder.listener.onItemClick(component.items[0], ItemType.FiveBannerItem, holder.bindingAdapterPosition, ComponentKind.FIVE_BANNER)
    }
}
