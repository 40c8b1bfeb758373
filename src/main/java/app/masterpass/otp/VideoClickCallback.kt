package app.masterpass.otp

import app.home.component.ComponentKind
import app.home.ui.ButtonListAdapter
import app.home.ui.HomeComponentListener
import app.home.ui.ItemType
import app.home.ui.VideoViewHolder
import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel

/**
 * A click on a home video's parts, by [kind]: 25, a button of its button row ([owner] the row's
 * ButtonListAdapter, [argument] the button); 27, the video itself ([owner] its VideoViewHolder,
 * [argument] the list's listener), reported as a tap on the video's item.
 */
class VideoClickCallback(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> (owner as ButtonListAdapter).clickListener.onButtonClick(argument as ButtonUiModel)
            27 -> {
                val holder = owner as VideoViewHolder
                (argument as HomeComponentListener).onItemClick(
                    holder.item, ItemType.ShowCaseItem, holder.bindingAdapterPosition, ComponentKind.MOBILE_PLAYER,
                )
            }
        }
    }
}
