package app.resetpassword

/** The screen's click actions (close, login, forgot password, order tracking, help, country) by the name the fragment uses. */
typealias ResetPasswordClickAction = NavigationAction
