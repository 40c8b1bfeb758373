/*
 * UI event carrying the year row the user tapped in the list.
 */
package app.precheckout.yearpicker

import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel

data class OnYearSelected(val year: YearSelectionUiModel) : UiEvent
