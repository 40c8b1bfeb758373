package com.lcw.feature.checkout.presentation.auth.profile

/** How a password is reset; [value] is the type a reset route carries. */
enum class ResetPasswordType(val value: Int) {
    PHONE(0),
    MAIL(1),
}
