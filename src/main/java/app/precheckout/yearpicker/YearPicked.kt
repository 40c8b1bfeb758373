/*
 * View model event: the fragment posts this year back and closes.
 */
package app.precheckout.yearpicker

import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel

data class YearPicked(val year: YearSelectionUiModel)
