package config.model

import kotlinx.serialization.Serializable

@Serializable
data class AppUrlsDto(
    val contactVideoUrl: String? = null,
    val elsivaLandingPageUrl: String? = null,
    val findMonkeyLandingPageUrl: String? = null,
    val briroDexUrl:String? = null,
    val privacyPolicyUrl: String? = null,
    val termsOfServiceUrl: String? = null,
    val memorialForestLandingPageUrl: String? = null,
    val monkeyCardUrl: String? = null,
    val signLanguageUrl: String? = null,
    val sortingInfoUrl: String? = null,
    val storeDownloadUrl: String? = null,
    val cookiePolicyUrl: String? = null,
    val sizeChartUrl: String? = null,
    val landingPageBaseUrl: String? = null,
    val galbeVelUrl: String? = null,
    val clarificationUrl: String? = null
)
