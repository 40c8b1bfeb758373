package app.masterpass.otp

/** What the OTP dialog reports to OtpViewModel.handleEvent. */
interface ViewEvent

/** The approve button was tapped. */
data object Approve : ViewEvent

/** The code's countdown ran out. */
data object CardPointInfoSerializer : ViewEvent
