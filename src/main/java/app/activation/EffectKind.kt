package app.activation

/** What happened to the code, as the OTP dialog reacts to it. */
enum class EffectKind {
    /** A new code was sent: the fields clear and the countdown restarts. */
    ResendSuccess,

    /** The code was confirmed in the checkout's flow. */
    OtpCheckoutSuccess,

    /** The code was confirmed. */
    OtpSuccess
}
