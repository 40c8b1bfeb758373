/*
 * Holds banner and icon values, a profileMaxCount and a search-banner redirect, all nullable with
 * null defaults. It is the type of AppFeaturesDto's elsiva field.
 */
package config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no class-level SerialName, the serial name defaults to config.model.ElsivaDto, unlike the
 * sibling DTOs.
 */
@Serializable
data class ElsivaDto(
    @SerialName("stylePageCombineBanner")
    val stylePageCombineBanner: String? = null,
    @SerialName("combineListBanner")
    val combineListBanner: String? = null,
    @SerialName("stylePageHeaderBanner")
    val stylePageHeaderBanner: String? = null,
    @SerialName("questionnaireBanner")
    val questionnaireBanner: String? = null,
    @SerialName("stylePageProductsBanner")
    val stylePageProductsBanner: String? = null,
    @SerialName("productsListBanner")
    val productsListBanner: String? = null,
    @SerialName("questionnaireIcon")
    val questionnaireIcon: String? = null,
    @SerialName("profileMaxCount")
    val profileMaxCount: Int? = null,
    @SerialName("elsivaSearchBanner")
    val elsivaSearchBanner: String? = null,
    @SerialName("searchBannerRedirectUrl")
    val searchBannerRedirectUrl: String? = null,
) {
    /**
     * The empty companion gives the generated serializer() and extensions a place to attach.
     */
    companion object
}
