/*
 * Wraps one optional CaptchaDto; SecurityConfigDtoSerializer encodes and decodes it.
 */
package config.model

@kotlinx.serialization.Serializable(with = SecurityConfigDtoSerializer::class)
data class SecurityConfigDto(
    val captcha: CaptchaDto? = null
)
