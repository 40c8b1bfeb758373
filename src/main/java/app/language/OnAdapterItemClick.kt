/*
 * Address list event carrying a language item and its adapter position.
 */
package app.language

import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel

data class OnAdapterItemClick(val item: SupportedLanguageUiModel, val position: Int) : AddressListEvent
