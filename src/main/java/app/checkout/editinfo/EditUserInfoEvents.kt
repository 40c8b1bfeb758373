package app.checkout.editinfo

import contact.ContactType

/** A user action of the edit-user-info form, handled by EditUserInfoViewModel.handleUserEvent. */
interface EditUserInfoUserEvent

/** A one-shot effect of the edit-user-info form, under the view model's name. */
typealias EditUserInfoEvent = ProfileEffect

/** Back with the form's current values: they are saved first when changed. */
typealias OnBackPress = OnBackCLick

data object OnBackClick : ClickAction
data object OnCommunicationLanguageClick : ClickAction
data object OnUnsavedInfoDialogDiscardClick : ClickAction
data object OnPrivacySettingsClick : ClickAction
/** The screen came back: the e-mail may have been verified meanwhile. */
data object CheckEmailUpdate : ClickAction
data object OnCloseClick : ClickAction

/** Ask whether to save the changed information before leaving. */
data object ShowUnsavedInfoDialog : ProfileEffect
data object NavigateBack : ProfileEffect
data object OpenPrivacySettings : ProfileEffect
/** The saved e-mail is the current one. */
data object EmailUpToDate : ProfileEffect
/** Verify the changed contact (its kind and value). */
data class NavigateToVerification(val type: ContactType, val value: String) : ProfileEffect
