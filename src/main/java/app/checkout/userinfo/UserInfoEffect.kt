package app.checkout.userinfo

/** Where the user info screen goes next (UserInfoViewModel.navigation): ToSuccess leaves it. */
sealed interface UserInfoEffect {
    data object ToSuccess : UserInfoEffect
}
