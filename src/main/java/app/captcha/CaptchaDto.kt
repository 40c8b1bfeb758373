/*
 * Serializable model of a captcha result: five optional string fields, all null by default,
 * written in JSON under snake_case names through a hand-written serializer.
 */
package app.captcha

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CaptchaDtoSerializer::class)
data class CaptchaDto(
    @SerialName("captcha_id")
    val captchaId: String? = null,
    @SerialName("lot_number")
    val lotNumber: String? = null,
    @SerialName("captcha_output")
    val captchaOutput: String? = null,
    @SerialName("gen_time")
    val genTime: String? = null,
    @SerialName("pass_token")
    val passToken: String? = null,
)
