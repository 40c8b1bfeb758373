package app.phoneverification

/** The customer update's request parameters that the OTP step may carry (NavigateToOtp.params); the phone flow sets none. */
class UpdateCustomerBeginRequestParams
