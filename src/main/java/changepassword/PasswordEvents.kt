package changepassword

/** What the user does on the change-password screen; ChangePasswordViewModel.onEvent acts on each. */
interface PasswordEvent

/** What the change-password view model tells the screen to do; ChangePasswordEventHandler acts on each. */
interface ChangePasswordEffect

/** The header's back button. */
object BackClick : PasswordEvent

/** The save went through and the user goes on. */
object ContinueEvent : PasswordEvent

/** The phone field's area code. */
object PhoneCodeClick : PasswordEvent

/** The screen's events under the names the view model matches them by. */
typealias CurrentPasswordChange = OnCurrentPasswordChange
typealias NewPasswordChange = OnNewPasswordChange
typealias NewPasswordAgainChange = OnNewPasswordAgainChange
typealias SaveClick = OnSaveClick
typealias UpdatePhoneFieldWithGeoData = OnUpdatePhoneFieldWithGeoData
