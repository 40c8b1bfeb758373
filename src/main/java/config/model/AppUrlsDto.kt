/*
 * Holds configuration URLs, each nullable and null by default, so the JSON may omit any of them.
 * Property names match their JSON keys except clarificationUrl, which reads the key
 * clarificationTextUrl.
 */
package config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class-level SerialName sets the type's serial name to the com.lcw path instead of the
 * default config.model.AppUrlsDto.
 */
@Serializable
@SerialName("com.lcw.feature.config.data.model.AppUrlsDto")
data class AppUrlsDto(
    @SerialName("contactVideoUrl")
    val contactVideoUrl: String? = null,
    @SerialName("elsivaLandingPageUrl")
    val elsivaLandingPageUrl: String? = null,
    @SerialName("findMonkeyLandingPageUrl")
    val findMonkeyLandingPageUrl: String? = null,
    @SerialName("briroDexUrl")
    val briroDexUrl: String? = null,
    @SerialName("privacyPolicyUrl")
    val privacyPolicyUrl: String? = null,
    @SerialName("termsOfServiceUrl")
    val termsOfServiceUrl: String? = null,
    @SerialName("memorialForestLandingPageUrl")
    val memorialForestLandingPageUrl: String? = null,
    @SerialName("monkeyCardUrl")
    val monkeyCardUrl: String? = null,
    @SerialName("signLanguageUrl")
    val signLanguageUrl: String? = null,
    @SerialName("sortingInfoUrl")
    val sortingInfoUrl: String? = null,
    @SerialName("storeDownloadUrl")
    val storeDownloadUrl: String? = null,
    @SerialName("cookiePolicyUrl")
    val cookiePolicyUrl: String? = null,
    @SerialName("sizeChartUrl")
    val sizeChartUrl: String? = null,
    @SerialName("landingPageBaseUrl")
    val landingPageBaseUrl: String? = null,
    @SerialName("galbeVelUrl")
    val galbeVelUrl: String? = null,
    @SerialName("clarificationTextUrl")
    val clarificationUrl: String? = null,
) {
    /**
     * The empty companion gives the serialization plugin's generated serializer() and any
     * extension functions a place to attach.
     */
    companion object
}
