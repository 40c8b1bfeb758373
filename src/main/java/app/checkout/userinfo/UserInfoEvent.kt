package app.checkout.userinfo

/** One-off effects of the user info screen. */
interface UserInfoEvent {
    object EditEmail : UserInfoEvent
    object EditPhone : UserInfoEvent
    object ShowEmailVerificationBanner : UserInfoEvent
    object DeleteAccount : UserInfoEvent
    object ShowUserInfoUpdatedSuccessfully : UserInfoEvent
}
