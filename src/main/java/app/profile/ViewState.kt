/*
 * Holds the profile, its optional position, the save and name-validity flags, an optional
 * validation message, the screen's display texts and a create-profile flag as one immutable value.
 */
package app.profile

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel

data class ViewState(
   val profile: ProfileUiModel,
   val position: Int?,
   val isSaveEnabled: Boolean,
   val isValidName: Boolean,
   val validationMessage: String?,
   val dialogTitle: String,
   val profileName: String,
   val chooseAvatarTitle: String,
   val deleteText: String,
   val saveText: String,
   val information: String,
   val profileNameHintText: String,
   val giveUp: String,
   val deletePopUpMessage: String,
   val isFromCreateProfile: Boolean
)
