package listeners

import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel

/** Hears a tap on an item of the open filter's panel on the purchased products screen. */
interface SubFilterAdapterCallback {
    fun subFilterItemClick(item: NorbeVelFilterItemUiModel)
}
