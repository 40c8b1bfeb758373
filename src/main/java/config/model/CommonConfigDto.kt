/*
 * Holds eight optional app-wide configuration values, two of them nested objects, each null when
 * the input lacks it; CommonConfigDtoSerializer converts it.
 */
package config.model

@kotlinx.serialization.Serializable(with = CommonConfigDtoSerializer::class)
data class CommonConfigDto(
    val appIcon: String? = null,
    val contactSupport: ContactSupportDto? = null,
    val homePageRefreshTimer: Int? = null,
    val languageCreationVersion: Long? = null,
    val lastForceUpdatedVersion: String? = null,
    val validationConfig: ValidationConfigDto? = null,
    val customerServicePhoneNumber: String? = null,
    val customerServicePhoneNumberSecond: String? = null
)
