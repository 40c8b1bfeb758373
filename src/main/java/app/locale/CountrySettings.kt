/*
 * Keeps the chosen country's settings in the app's default shared preferences, each property read
 * and written through a preference delegate, so the values outlive the process. updateCountry
 * writes them all at once, and the getters and country checks read them back; LanguageSettings
 * uses isTurkey for its fallback locale. The supported-country list is held only in memory:
 * loadCountries fetches it through the optional service holder, and getSupportedCountries returns
 * whatever the last successful load left, or an empty list before any.
 */
package app.locale

import resources.CountryInfoProvider
import android.content.Context
import api.ApiCaller
import app.mapper2.ModelMapper
import app.suspend.SuspendActionRunner
import di.ServiceHolder
import precheckout.country.SupportedCountriesResponse
import result.Success
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.config.AppConfig
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import country.CountryHelper
import country.CountryRepository
import app.prefdelegate.longPreference
import app.prefdelegate.stringPreference
import app.prefstore.preferenceStore

class CountrySettings(
    owner: AppConfig,
    context: Context,
    private val countryService: ServiceHolder? = null,
) : CountryInfoProvider, CountryRepository {

    /**
     * The delegate expressions below read prefs while the object is being built, so this lazy
     * value is created during construction, not on first use.
     */
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    // Each value is stored in the preferences under a key taken from the property.
    override var regionId by prefs.preferenceStore().longPreference()
    var currentCountryId by prefs.preferenceStore().longPreference()
    private var shipmentCountryId by prefs.preferenceStore().longPreference()
    var currentCountryCode by prefs.preferenceStore().stringPreference()
    private var shipmentCountryCode by prefs.preferenceStore().stringPreference()
    private var countryName by prefs.preferenceStore().stringPreference()
    private var countryNativeName by prefs.preferenceStore().stringPreference()
    var areaCode by prefs.preferenceStore().stringPreference()
    private var dataCenterId by prefs.preferenceStore().longPreference()
    var instanceId by prefs.preferenceStore().longPreference()
    override var warehouseGroupId by prefs.preferenceStore().longPreference()
    private var dataCenterName by prefs.preferenceStore().stringPreference()
    var baseUrl by prefs.preferenceStore().stringPreference()
    var currency by prefs.preferenceStore().stringPreference()

    // The language chosen with the country, which LanguageSettings keeps in the same preferences.
    private val languageId by prefs.preferenceStore().longPreference()

    /** The supported countries as last fetched; kept while the app runs. */
    var fetchedCountries: List<LanguageItem> = emptyList()

    /**
     * Never fetches, so this stays the empty list until loadCountries has succeeded once.
     */
    override fun getSupportedCountries(): List<LanguageItem> = fetchedCountries

    /** Fetches the supported countries through the country service's call (kind 21); a failure keeps the last ones. */
    override suspend fun loadCountries(): List<LanguageItem> {
        // With no service holder the current list comes back at once; otherwise the runner is
        // invoked as a one-argument suspend function with null, and its result decides below
        // whether the list is replaced.
        val result = (SuspendActionRunner(null as ApiCaller?, null, countryService ?: return fetchedCountries, 21) as suspend (Any?) -> Any?)(null)
        // Only a Success replaces the list; any other result leaves fetchedCountries as it was, so
        // a failed refresh returns the previous list, or an empty one.
        if (result is Success<*>) fetchedCountries = ModelMapper().toLanguageItems(result.data as SupportedCountriesResponse?)
        return fetchedCountries
    }

    override fun countryId(): Long = currentCountryId

    override fun countryCode(): String = currentCountryCode

    override fun languageId(): Long = languageId

    override fun getDefaultPhoneAreaCode(): String = areaCode

    /**
     * The parameters share the property names, so each write needs this.; every field is
     * overwritten, with no merging. For example, regionId 53, currentCountryId 52 and
     * currentCountryCode "BG" make isBulgaria true afterwards.
     */
    override fun updateCountry(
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
    ) {
        this.regionId = regionId
        this.currentCountryId = currentCountryId
        this.shipmentCountryId = shipmentCountryId
        this.currentCountryCode = currentCountryCode
        this.shipmentCountryCode = shipmentCountryCode
        this.countryName = countryName
        this.countryNativeName = countryNativeName
        this.areaCode = areaCode
        this.dataCenterId = dataCenterId
        this.instanceId = instanceId
        this.warehouseGroupId = warehouseGroupId
        this.dataCenterName = dataCenterName
        this.baseUrl = baseUrl
        this.currency = currency
    }

    /**
     * True only when all three stored values match. The code comparison is case-sensitive, so "bg"
     * with region 53 and country 52 gives false, as does region 53 with any other country id.
     */
    fun isBulgaria(): Boolean {
        return (regionId == 53L) && (currentCountryId == 52L) && (currentCountryCode == "BG")
    }

    fun isRomania(): Boolean {
        return (regionId == 51L) && (currentCountryId == 50L) && (currentCountryCode == "RO")
    }

    fun isSerbia(): Boolean {
        return (regionId == 126L) && (currentCountryId == 125L) && (currentCountryCode == "RS")
    }

    /**
     * When this is true and no usable culture is stored, LanguageSettings.getLocale falls back to
     * tr-TR.
     */
    override fun isTurkey(): Boolean {
        return (regionId == 1L) && (currentCountryId == 1L) && (currentCountryCode == "TR")
    }

    fun isEgypt(): Boolean {
        return (regionId == 8L) && (currentCountryId == 8L) && (currentCountryCode == "EG")
    }

    fun isIraq(): Boolean {
        return (regionId == 13L) && (currentCountryId == 13L) && (currentCountryCode == "IQ")
    }

    // The markets whose Adjust set-up the click events are tracked under: the six countries above.
    override fun isDefaultMarket(): Boolean = isTurkey()

    /**
     * Each market check defers to exactly one country check. The six country checks need different
     * region ids, so at most one market check is true at a time.
     */
    override fun isRegionalMarket(): Boolean = isBulgaria()

    override fun isLocalMarket(): Boolean = isRomania()

    override fun isPartnerMarket(): Boolean = isSerbia()

    override fun isOnlineMarket(): Boolean = isEgypt()

    override fun isInternationalMarket(): Boolean = isIraq()

    /** The store of a country is its region (store 53 is Bulgaria's, country 52). */
    override fun getStoreId(): Long = regionId

    /**
     * Reads the same property as countryId(), so the two always agree; getCountryCode likewise
     * matches countryCode().
     */
    override fun getCountryId(): Long = currentCountryId

    override fun getCountryCode(): String = currentCountryCode

    /** The drawable of the chosen country's flag for the phone fields: none is kept (0). */
    override fun getCountryFlag(): Int = 0
}
