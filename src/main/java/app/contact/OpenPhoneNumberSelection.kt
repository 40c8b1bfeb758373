/*
 * ContactUiEvent wrapping a whole ContactPhoneUiModel, not a plain number string.
 */
package app.contact

import com.lcw.feature.checkout.presentation.model.contactphone.ContactPhoneUiModel

data class OpenPhoneNumberSelection(val contactPhoneUiModel: ContactPhoneUiModel) : ContactUiEvent()
