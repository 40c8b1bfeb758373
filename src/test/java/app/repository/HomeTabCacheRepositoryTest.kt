package app.repository

import api.Failure
import api.SuccessResult
import app.base.BaseMapper
import app.mapper2.ResponseMapper
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.session4.SessionPreferences
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.precheckout.domain.model.home.LandingPageUiModel
import country.CountryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import server.shopRetrofit
import superapp.SuperAppPreferences

/** The landing page's load (LandingPageViewModel's) through the home service, against the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTabCacheRepositoryTest {

    private val server = ApiServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() = server.stop()

    private fun repository() = HomeTabCacheRepository(
        { shopRetrofit().create(HomeService::class.java) },
        SuperAppPreferences(context),
        ResponseMapper(BaseMapper(0)),
        object : CountryHelper {
            override fun countryId() = 1L
            override fun countryCode() = "TR"
            override fun languageId() = 1L
            override fun getDefaultPhoneAreaCode() = "90"
            override fun getSupportedCountries() = emptyList<com.lcw.feature.precheckout.domain.model.country.LanguageItem>()
            override val regionId = 1L
            override val warehouseGroupId = 1L
            override fun updateCountry(
                regionId: Long, currentCountryId: Long, shipmentCountryId: Long, currentCountryCode: String,
                shipmentCountryCode: String, countryName: String, countryNativeName: String, areaCode: String,
                dataCenterId: Long, instanceId: Long, warehouseGroupId: Long, dataCenterName: String, baseUrl: String, currency: String,
            ) = Unit
        },
        object : LocaleHelper {
            override fun updateLanguage(languageId: Long, culture: String, shortLangCode: String, languageName: String, languageNativeName: String, continueButtonTitle: String, countryTitle: String, countrySelectInfo: String, search: String, isRTL: Boolean) = Unit
            override val culture = "en-US"
            override fun applyLocale(base: android.app.Activity) = base
            override fun getCurrentLanguage() = "English"
        },
        CustomerSessionStore(SessionPreferences(context, json), FavoriteOptionStore(context, json), context, json),
        "1",
        Dispatchers.IO,
    )

    @Test
    fun aLandingPageComesWithItsComponentsAndAnUnknownOneFails() = runBlocking {
        val page = repository().getLandingPage("summer-sale-nt").toList().filterIsInstance<SuccessResult>().single().args
        val components = (page as LandingPageUiModel).landingPageBanners.template.componentList
        assertEquals(listOf("Dresses"), components.single().items.map { it.title })

        val unknown = repository().getLandingPage("nowhere").toList()
        assertEquals(1, unknown.filterIsInstance<Failure>().size)
    }
}
