/*
 * Holds a remote configuration payload whose constructor properties are filled from the JSON keys
 * named in each @SerializedName annotation. It covers feature flags, URLs, texts and nested
 * settings objects. Four properties declared in the class body are not part of that mapping: they
 * hold an urgent-mode city and county choice, each stored as a name plus a numeric id.
 * setUserManuelSelections moves those four values from one instance to another, since the
 * data-class machinery ignores them.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.Label
import java.util.HashMap

/**
 * The JSON key, not the property name, decides the mapping, so a property can be renamed without
 * touching the payload; masterPassCardLogo, for example, reads the key "masterpassCardLogo". Most
 * properties are nullable so that an absent key has a representable value. The declared defaults,
 * such as cargoFreeBarStatus = true and the false defaults on several Boolean? flags, take effect
 * only when Kotlin code calls this constructor and omits those arguments. Properties declared var
 * can be reassigned after construction; the rest are read-only.
 */
data class GetConfigEntity(
    @SerializedName("personalizationServiceIsActive")
    val personalizationServiceIsActive: Boolean?,
    @SerializedName("storeDownloadUrl")
    val storeDownloadUrl: String?,
    @SerializedName("lastForceUpdatedVersion")
    val lastForceUpdatedVersion: String?,
    @SerializedName("activeVersion")
    val activeVersion: String?,
    @SerializedName("showNewCustomerDiscountPopup")
    val showNewCustomerDiscountPopup: String?,
    @SerializedName("shareUrl")
    val shareUrl: String?,
    @SerializedName("retryCount")
    val retryCount: String?,
    @SerializedName("applicationHandler")
    val applicationHandler: HashMap<String, Boolean>?,
    @SerializedName("certificatePinAndroid")
    val certificatePinAndroid: String?,
    @SerializedName("bannersCreationDate")
    val bannersCreationDate: Long?,
    @SerializedName("categoriesCreationDate")
    val categoriesCreationDate: Long?,
    @SerializedName("slowModeEnable")
    val slowModeEnable: Boolean?,
    @SerializedName("cacheModeActive")
    var cacheModeActive: Boolean?,
    @SerializedName("informationMode")
    val informationMode: Boolean?,
    @SerializedName("infoTitle")
    val infoTitle: String?,
    @SerializedName("infoDescription")
    val infoDescription: String?,
    @SerializedName("cdnUrl")
    var cdnUrl: String?,
    @SerializedName("cdnModeActive")
    var cdnModeActive: Boolean,
    @SerializedName("isBannerClickable")
    val isBannerClickable: Boolean,
    @SerializedName("isCartButtonActive")
    val isCartButtonActive: Boolean,
    @SerializedName("isShowcaseClickable")
    val isShowcaseClickable: Boolean,
    @SerializedName("orderAccess")
    val orderAccess: Boolean,
    @SerializedName("appIcon")
    val appIcon: String,
    @SerializedName("deliverySettings")
    val deliverySettings: DeliverySettings,
    @SerializedName("urgentMode")
    var urgentMode: Boolean?,
    @SerializedName("urgentStrings")
    var urgentStrings: UrgentStrings?,
    @SerializedName("passwordRegex")
    val passwordRegex: String?,
    @SerializedName("loginWithPhone")
    val loginWithPhone: Boolean?,
    @SerializedName("passwordRegexForWhiteSpace")
    val passwordRegexForWhiteSpace: String?,
    @SerializedName("passwordErrorMessage")
    val passwordErrorMessage: String?,
    @SerializedName("maintenanceMode")
    var maintenanceMode: MaintenanceMode?,
    @SerializedName("communicationPreferences")
    var communicationPreferences: Label?,
    @SerializedName("contactWhatsapp")
    var contactWhatsapp: ContactWhatsapp?,
    @SerializedName("contactSupport")
    var contactSupport: ContactSupport?,
    @SerializedName("approveInfo")
    var approveInfo: ApproveInfo?,
    @SerializedName("areaCode")
    val areaCode: String?,
    @SerializedName("galbeVel")
    val galbeVel: String?,
    @SerializedName("commentActive")
    var commentActive: Boolean?,
    @SerializedName("favoritesCommentActive")
    var favoritesCommentActive: Boolean?,
    @SerializedName("cargoFreeBarStatus")
    val cargoFreeBarStatus: Boolean = true,
    @SerializedName("dotNetUrl")
    var dotNetUrl: String?,
    @SerializedName("dotNetCdnUrl")
    var dotNetCdnUrl: String?,
    @SerializedName("pageSettings")
    val pageSettings: PageSettings?,
    @SerializedName("multiLanguageValueCreationDate")
    val multiLanguageValueCreationDate: MultiLanguageValueCreationDate?,
    @SerializedName("ideathonUrl")
    val ideathonUrl: String?,
    @SerializedName("isEvamActive")
    val isEvamActive: Boolean? = false,
    @SerializedName("newCrmFormAvailable")
    val newCrmFormAvailable: Boolean?,
    @SerializedName("genericShareUrl")
    var genericShareUrl: String?,
    @SerializedName("communicationPhoneNumber")
    var communicationPhoneNumber: String?,
    @SerializedName("isPhotoByImageSearchActive")
    val isPhotoByImageSearchActive: Boolean?,
    @SerializedName("isNewCategoryMenu")
    val isNewCategoryMenu: Boolean?,
    @SerializedName("isHatiraOrmaniActive")
    var isHatiraOrmaniActive: Boolean? = false,
    @SerializedName("redesignData")
    var redesignData: RedesignData?,
    @SerializedName("isGiftBoxActive")
    var isGiftBoxActive: Boolean? = false,
    @SerializedName("memorialForestText")
    var memorialForestText: String?,
    @SerializedName("isDevelopmentModuleActive")
    val isDevelopmentModuleActive: Boolean? = false,
    @SerializedName("masterpassCardLogo")
    val masterPassCardLogo: Boolean?,
    @SerializedName("isStepUpWinModuleActive")
    val isStepUpWinModuleActive: Boolean? = false,
    @SerializedName("stepAndWin")
    var stepAndWin: StepAndWin?,
    @SerializedName("elsiva")
    val elsiva: ElsivaBanners?,
    @SerializedName("searchWithPhotoText")
    val searchWithPhotoText: SearchWithPhotoText?,
    @SerializedName("recommendationProductsActive")
    val recommendationProductsActive: Boolean?
) : BaseEntity() {
    // Because these four are declared in the body rather than the constructor, the generated
    // equals, hashCode, toString, copy and componentN functions ignore them. Two configs that
    // differ only in urgent selections therefore compare equal, and copy() starts them again at an
    // empty string and 0.
    var selectedUrgentCity: String = ""
    // Starts at 0, the Int default, until a selection is assigned here or copied in.
    var selectedUrgentCityId: Int = 0
    var selectedUrgentCounty: String = ""
    var selectedUrgentCountyId: Int = 0

    // Carries the four urgent selections from config into this instance, for example after a newer
    // config replaces an older one. Values are copied as-is with no checks, so an empty name or a
    // 0 id moves across unchanged. Passing this same instance as config leaves every value as it
    // was.
    fun setUserManuelSelections(config: GetConfigEntity) {
        selectedUrgentCity = config.selectedUrgentCity
        selectedUrgentCityId = config.selectedUrgentCityId
        selectedUrgentCounty = config.selectedUrgentCounty
        selectedUrgentCountyId = config.selectedUrgentCountyId
    }
}
