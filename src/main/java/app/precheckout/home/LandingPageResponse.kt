/*
 * BaseResponse subtype carrying an optional landing-page Banner, null when absent.
 */
package app.precheckout.home

import app.network.model.BaseResponse

@kotlinx.serialization.Serializable
data class LandingPageResponse(
    val landingPageBanners: Banner? = null
) : BaseResponse()
