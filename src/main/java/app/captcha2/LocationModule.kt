package app.captcha2

import kotlinx.serialization.StringFormat

/** The format that CaptchaSuccessListener decodes the captcha's verify message with. */
class LocationModule(val format: StringFormat)
