package app.checkout.userinfo

/** A tap on one of the user info screen's fields, as the fragment hands it to UserInfoViewModel.dispatch. */
sealed interface UserInfoIntent {
    data object NameClicked : UserInfoIntent
    data object AddressLineClicked : UserInfoIntent
    data object CityClicked : UserInfoIntent
    data object PhoneClicked : UserInfoIntent
}
