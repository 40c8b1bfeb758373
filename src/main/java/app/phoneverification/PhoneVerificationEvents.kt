package app.phoneverification

/** A user action of the phone verification screen, handled by PhoneVerificationViewModel.onEvent. */
internal interface UiEvent

/** A one-shot effect of the phone verification screen (errors, the OTP step, leaving). */
internal interface ProfileEvent
