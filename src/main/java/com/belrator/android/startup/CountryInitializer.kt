package com.belrator.android.startup

import android.content.Context
import app.startup.ComponentInitializer
import country.CountryHelper
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import locale.LocaleHelper
import startupgraph.StartupEntryPoint

/**
 * Seeds a fixed country and language at startup. Most other initializers list this one, so these
 * values are set before they run.
 */
class CountryInitializer : ComponentInitializer<Unit> {

    lateinit var countryHelper: CountryHelper
    lateinit var localeHelper: LocaleHelper

    override fun create(context: Context) {
        val graph = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        countryHelper = graph.countryHelper.get()
        localeHelper = graph.localeHelper.get()
        // Runs with the same fixed values on every startup, whatever country was current before.
        countryHelper.updateCountry(
            id = 1L,
            countryId = 1L,
            countryRegionId = 1L,
            countryCode = "TR",
            localizationCode = "TR",
            countryNameEn = "Turkiye",
            localizationName = "T\u00fcrkiye",
            phoneCode = "0090",
            phoneDigitCount = 2L,
            distanceUnit = 1L,
            weightUnit = 1L,
            regionId = "DRC",
            baseUrl = "https://mobileapp.shop.example/mobile/",
            currencyCodeAlphaNumeric = "TRY",
        )
        localeHelper.updateLanguage(
            languageId = 1L,
            languageCodeAppCenter = "tr-TR",
            languageCode = "tr",
            languageNameEn = "Turkish",
            languageName = "T\u00fcrk\u00e7e",
            dateFormat = "",
            localeStringFormat = "",
            localeCurrencyFormat = "",
            localeCalanderFormat = "",
            isRightToLeft = false,
        )
    }

    /**
     * Depends only on the graph. It must not list anything that itself depends on
     * CountryInitializer, or the startup order becomes cyclic.
     */
    override fun dependencies(): List<Class<out ComponentInitializer<*>>> = listOf(
        DependencyGraphInitializer::class.java,
    )
}
