package country

/**
 * The country the shop runs in: its ids and code, the language chosen with it, and the setter
 * that stores a newly chosen country.
 */
interface CountryHelper {
    fun countryId(): Long

    fun countryCode(): String

    /** Turkey's region and country (both id 1, code TR), as CountrySettings tells it. */
    fun isTurkey(): Boolean = regionId == 1L && countryId() == 1L && countryCode() == "TR"

    fun languageId(): Long

    /** The current country settings, which a provider of the country config hands out (these settings themselves). */
    fun get(): CountryHelper = this

    /** The phone area code of the chosen country, which a phone field starts with. */
    fun getDefaultPhoneAreaCode(): String

    /** The same area code under the name the phone fields' screens and mappers read it by. */
    fun getAreaCode2(): String = getDefaultPhoneAreaCode()

    /** The same area code under the name the order tracking screen reads it by. */
    fun getPhoneCode(): String = getDefaultPhoneAreaCode()

    /** The countries the shop can be used from, as last fetched, which the country screen lists. */
    fun getSupportedCountries(): List<com.lcw.feature.precheckout.domain.model.country.LanguageItem>

    /** The supported countries' phone area codes, which a phone field's country list offers. */
    fun getGeoPhoneList(): List<com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel> =
        getSupportedCountries().map {
            com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel(
                it.areaCode, it.areaCode, "", "", 0, it.countryId, it.countryCode, it.countryName, ""
            )
        }

    /** The same phone area codes under the name the order tracking screen reads them by (its config provider). */
    fun getPhoneCountries(): List<com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel> = getGeoPhoneList()

    /** Fetches the supported countries (the settings keep them), which the sign-in tabs' phone fields and the country screen start from. */
    suspend fun loadCountries(): List<com.lcw.feature.precheckout.domain.model.country.LanguageItem> = getSupportedCountries()

    /** The phone area codes a tab's country picker offers (the register tab's or the login tab's). */
    fun showCountryPicker(isRegister: Boolean): List<com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel> =
        getGeoPhoneList()

    /** The region and the warehouse group the chosen country's prices and stock come from. */
    val regionId: Long

    val warehouseGroupId: Long

    fun updateCountry(
        regionId: Long,
        currentCountryId: Long,
        shipmentCountryId: Long,
        currentCountryCode: String,
        shipmentCountryCode: String,
        countryName: String,
        countryNativeName: String,
        areaCode: String,
        dataCenterId: Long,
        instanceId: Long,
        warehouseGroupId: Long,
        dataCenterName: String,
        baseUrl: String,
        currency: String,
    )
}

/**
 * The same area code under the name the forgot-password state starts from (an extension: the
 * settings class has an areaCode property of that JVM name).
 */
fun CountryHelper.getAreaCode(): String = getDefaultPhoneAreaCode()
