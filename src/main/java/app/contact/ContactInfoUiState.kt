/*
 * Wraps the contact information model as the screen's UI state.
 */
package app.contact

import com.lcw.feature.checkout.domain.model.help.ContactInformationUiModel

data class ContactInfoUiState(
    val contents: ContactInformationUiModel
)
