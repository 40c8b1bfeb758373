package callbacks

import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel

/** Hears a tap on a chip of the purchased products screen's filter row. */
interface ScrollableProductCardItemCallback {
    fun onItemClicked(item: NorbeVelFiltersUiModel)
}
