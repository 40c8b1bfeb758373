package app.analytics4

/** The forgot-password error's field under the name that its event handler uses. */
typealias ErrorSource = analytics.events4.ForgotPasswordErrorKind
