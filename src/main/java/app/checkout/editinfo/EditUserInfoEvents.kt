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

/** The form's field events under the fragment's names (sent when a field loses focus). */
internal typealias OnEmailFocusLoss = OnEmailChange
typealias OnNameFocusLoss = OnNameChange
typealias OnSurnameFocusLoss = OnSurnameChange

/** The system back button and the header's back: the form's values as they stand go as a back press (OnBackPress). */
data object OnBackPressed : ClickAction

/** The phone submit, sent again with [isConfirmed] true when the MasterPass dialog is confirmed. */
data class OnPhoneSubmitClick(val isConfirmed: Boolean) : ClickAction

/** The phone field lost focus with this number and area code. */
data class OnPhoneFocusLoss(val phoneField: String, val areaCode: String) : ClickAction

/** The personalised-data permission's info was tapped. */
data object OnDataPermissionClick : ClickAction

/** The phone field's area code was tapped: the area codes to pick from are shown. */
data object OnAreaCodeClick : ClickAction

/** The birth date field was tapped. */
data object OnBirthDateClick : ClickAction

/** The permission toggles under the fragment's names. */
fun OnSmsPermissionChange(isChecked: Boolean) = SmsPermissionChange(isChecked)
fun OnEmailPermissionChange(isChecked: Boolean) = EmailPermissionChange(isChecked)
fun OnCallPermissionChange(isChecked: Boolean) = CallPermissionChange(isChecked)
fun OnDataPermissionChange(isChecked: Boolean) = DataPermissionChange(isChecked)

/** Explain the personalised-data permission. */
data object ShowDataPermissionDialog : ProfileEffect

/** Explain the communication permissions. */
data object ShowContactPermission : ProfileEffect

/** The information was saved: the screen leaves with its result. */
data object ShowFinish : ProfileEffect

/** The form's texts, under the collector's name. */
typealias EditUserInfoTextState = EditUserInfoViewState

/** The area code sheet with its rows, under the view model's name. */
typealias AreaCodeSelectionDialog = ShowAreaCodeSelection

/** The communication language sheet (its text form names ShowCommunicationLanguage), under the view model's name. */
typealias ShowCommunicationLanguageDialog = CommunicationLanguageState
