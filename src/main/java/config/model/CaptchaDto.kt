/*
 * Holds two optional captcha settings, encoded and decoded by CaptchaDtoSerializer.
 */
package config.model

@kotlinx.serialization.Serializable(with = CaptchaDtoSerializer::class)
data class CaptchaDto(
    val difficultyLevel: Int? = null,
    val type: String? = null
)
