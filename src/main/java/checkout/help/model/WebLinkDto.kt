/*
 * Holds optional help and legal page links that kotlinx.serialization decodes and encodes, with
 * each serialized key named explicitly.
 */
package checkout.help.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All ten properties are nullable and default to null, so a partial object decodes without error.
 * WebLinkDtoSerializer uses these same key names and builds this type positionally in this
 * property order.
 */
@Serializable
data class WebLinkDto(
    @SerialName("faqUrl")
    val faqUrl: String? = null,
    @SerialName("sizeChartUrl")
    val sizeChartUrl: String? = null,
    @SerialName("washingInstructionUrl")
    val washingInstructionUrl: String? = null,
    @SerialName("termsOfServiceUrl")
    val termsOfServiceUrl: String? = null,
    @SerialName("privacyPolicyUrl")
    val privacyPolicyUrl: String? = null,
    @SerialName("clarificationTextUrl")
    val clarificationTextUrl: String? = null,
    @SerialName("clarificationMarketPlaceTextUrl")
    val clarificationMarketPlaceTextUrl: String? = null,
    @SerialName("anpcUrl")
    val anpcUrl: String? = null,
    @SerialName("anpcAlternativeSolutionUrl")
    val anpcAlternativeSolutionUrl: String? = null,
    @SerialName("anpcOnlineSolutionUrl")
    val anpcOnlineSolutionUrl: String? = null
)
