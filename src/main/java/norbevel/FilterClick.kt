/*
 * A PopUpState event holding a filter list and tapped position.
 */
package norbevel

import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel

data class FilterClick(
    val filterList: List<NorbeVelFilterItemUiModel?>,
    val position: Int
) : PopUpState
