/*
 * Address list event carrying a single selected language item.
 */
package app.language

import com.lcw.feature.precheckout.domain.model.country.LanguageItem

data class OnDialogSaveClick(val selectedLanguage: LanguageItem) : AddressListEvent
