package com.lcw.feature.checkout.presentation.auth.otp.util

/**
 * What a one-time code confirms. The OTP screen routes by ordinal: login, login on a new device by
 * e-mail or by phone, register, password reset by phone, phone number save, guest login, password
 * update, resend and address.
 */
enum class OtpType {
    LOGIN,
    LOGIN_EMAIL,
    LOGIN_PHONE,
    REGISTER,
    CHANGE_PASSWORD,
    UPDATE_CUSTOMER,
    GUEST_REGISTER,
    UPDATE_PASSWORD,
    EMAIL,
    PHONE,
}
