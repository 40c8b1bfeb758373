package app.auth3

/** The name AuthEffectHandler sends the OTP sheet's completion by; the event is OtpVerified. */
typealias OtpCompleteAction = OtpVerified
