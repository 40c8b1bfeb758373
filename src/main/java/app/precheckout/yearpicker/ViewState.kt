/*
 * Screen state: the year rows the fragment submits to its adapter.
 */
package app.precheckout.yearpicker

import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel

data class ViewState(
    val years: List<YearSelectionUiModel>,
)
