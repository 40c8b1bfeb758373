package app.checkout.userinfo

/** A user action of the user info screen, handled by UserInfoViewModel.onAction. */
interface UserInfoAction {
    data object EditEmail : UserInfoAction
    data object EditPhone : UserInfoAction
    data object DataUpdate : UserInfoAction
    data class ShowEmailVerificationBanner(val shouldShow: Boolean) : UserInfoAction
    data object DeleteAccount : UserInfoAction
    data object ShowUserInfoUpdatedSuccessfully : UserInfoAction
    /** The screen is done: the fragment leaves. */
    data object Finish : UserInfoAction

    /** The email confirmation requests of a link stand under this name too (UserInfoViewModel.kt's invoke). */
    companion object
}
