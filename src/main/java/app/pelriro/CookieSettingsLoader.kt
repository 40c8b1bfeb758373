/*
 * Builds two view states from config and localized strings. withAppFeatures takes an existing
 * ViewState and copies in three banner URLs from the app features' elsiva section. loadCookieTexts
 * builds a fresh PolicyViewState from the cookie policy URL and sixteen string resources. The two
 * methods don't depend on each other and share only the injected config and string sources.
 */
package app.pelriro

import app.consent.PolicyViewState
import app.config2.ConfigRepository
import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * The primary constructor takes the strings first. The secondary one takes the same two
 * dependencies in the other order and delegates here, so either order builds the same loader.
 */
class CookieSettingsLoader(val stringResourceManager: LocalizedStrings, private val configManager: ConfigRepository) {

    constructor(configManager: ConfigRepository, stringResourceManager: LocalizedStrings) : this(stringResourceManager, configManager)

    /**
     * The result is a copy of the given state with only the three banner fields replaced. Each
     * local, whatever its name, holds one banner URL, and each comes from its own getAppFeatures
     * call.
     */
    suspend fun withAppFeatures(state: ViewState): ViewState {
        val cookiesPolicyUrl = configManager
            .getAppFeatures()
            .elsiva
            .stylePageHeaderBanner
        val certificatePinningUrl = configManager
            .getAppFeatures()
            .elsiva
            .stylePageCombineBanner
        val ecommerceIntegrationUrl = configManager
            .getAppFeatures()
            .elsiva
            .stylePageProductsBanner
        // The style page's banners: its header, its outfit (combine) and its products banner.
        return state.copy(bannerElsiUrl = cookiesPolicyUrl, bannerOutfitUrl = certificatePinningUrl, bannerProductUrl = ecommerceIntegrationUrl)
    }

    /**
     * Only the policy URL comes from config. Each of the sixteen texts is looked up by a resource
     * id that has the same name as the PolicyViewState field it fills.
     */
    suspend fun loadCookieTexts(): PolicyViewState {
        val cookiePolicyUrl = configManager.getAppUrls().cookiePolicyUrl

        val acceptOnlyRequiredCookies = stringResourceManager.getString(R.string.onlyRequiredCookies)
        val name = stringResourceManager.getString(R.string.changeCookieSettingsInfoText)
        val selectAllEnabled = stringResourceManager.getString(R.string.cookiesHeader)
        val cookiesDescription = stringResourceManager.getString(R.string.cookiesBody)
        val cookiesPlaceHolder = stringResourceManager.getString(R.string.subCookiesBody)
        val cookieSettings = stringResourceManager.getString(R.string.cookieSettings)
        val compulsaryCookie = stringResourceManager.getString(R.string.compulsoryCookie)
        val compulsaryCookieDescription = stringResourceManager.getString(R.string.compulsoryCookieBody)
        val performanceCookie = stringResourceManager.getString(R.string.performanceCookie)
        val performanceCookieDescription = stringResourceManager.getString(R.string.performanceCookieBody)
        val functionalCookie = stringResourceManager.getString(R.string.functionalCookie)
        val functionalCookieDescription = stringResourceManager.getString(R.string.functionalCookieBody)
        val advertisingCookie = stringResourceManager.getString(R.string.advertisingCookie)
        val advertisingCookieDescription = stringResourceManager.getString(R.string.advertisingCookieBody)
        val acceptAll = stringResourceManager.getString(R.string.acceptAllCookies)
        val confirm = stringResourceManager.getString(R.string.confirmMyChoices)

        // The named arguments decide where each text goes, not the local names. For example, the
        // local name holds R.string.changeCookieSettingsInfoText and goes to
        // changeCookieSettingsInfoText, and selectAllEnabled goes to cookiesHeader.
        return PolicyViewState(cookiePolicyUrl = cookiePolicyUrl,
            onlyRequiredCookies = acceptOnlyRequiredCookies,
            changeCookieSettingsInfoText = name,
            cookiesHeader = selectAllEnabled,
            cookiesBody = cookiesDescription,
            subCookiesBody = cookiesPlaceHolder,
            cookieSettings = cookieSettings,
            compulsoryCookie = compulsaryCookie,
            compulsoryCookieBody = compulsaryCookieDescription,
            performanceCookie = performanceCookie,
            performanceCookieBody = performanceCookieDescription,
            functionalCookie = functionalCookie,
            functionalCookieBody = functionalCookieDescription,
            advertisingCookie = advertisingCookie,
            advertisingCookieBody = advertisingCookieDescription,
            acceptAllCookies = acceptAll,
            confirmMyChoices = confirm)

    }
}
