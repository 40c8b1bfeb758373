package validation.model

/** Which field an already-registered message concerns: the email or the phone number. */
enum class RegisteredValidationEnum { EMAIL, PHONE }
