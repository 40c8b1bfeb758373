/*
 * Holds one super-app entry as read through kotlinx.serialization, with each property bound to an
 * explicit key name.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be missing from the input. isDefault and isSelected
 * fall back to false rather than null, but an explicit null in the input still decodes to null
 * because the types are nullable.
 */
@Serializable
data class LiveSuperAppDto(
    @SerialName("id") val id: Long? = null,
    @SerialName("appName") val appName: String? = null,
    @SerialName("displayOrder") val displayOrder: Int? = null,
    @SerialName("themeColor") val themeColor: String? = null,
    @SerialName("buttonTextColor") val buttonTextColor: String? = null,
    @SerialName("deepLinkUrl") val deepLinkUrl: String? = null,
    @SerialName("tabbarRectangle") val tabbarRectangle: String? = null,
    @SerialName("tabbarImage") val tabbarImage: String? = null,
    @SerialName("tabbarSquare") val tabbarSquare: String? = null,
    @SerialName("tabbarIcon") val tabbarIcon: String? = null,
    @SerialName("fontTypeId") val fontTypeId: Long? = null,
    @SerialName("splash") val splash: SplashDto? = null,
    @SerialName("superAppTypeId") val superAppTypeId: Long? = null,
    @SerialName("isDefault") val isDefault: Boolean? = false,
    @SerialName("isSelected") val isSelected: Boolean? = false,
){

}
