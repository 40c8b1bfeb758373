/*
 * Startup initializer that seeds the graph's CountryHelper and LocaleHelper with fixed Turkish
 * values before the other initializers read them.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import country.CountryHelper
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import locale.LocaleHelper
import startupgraph.StartupEntryPoint

class CountryInitializer : Initializer<Unit> {

    lateinit var countryHelper: CountryHelper
    lateinit var localeHelper: LocaleHelper

    override fun create(context: Context) {
        val graph = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        countryHelper = graph.countryHelper.get() as CountryHelper
        localeHelper = graph.localeHelper.get() as LocaleHelper
        // Fixed country record: country code TR, Turkish and native names, dialing prefix 0090, a
        // base URL and currency TRY; the numeric ids are passed as they stand.
        countryHelper.updateCountry(
            1L,
            1L,
            1L,
            "TR",
            "TR",
            "Turkiye",
            "T\u00fcrkiye",
            "0090",
            2L,
            1L,
            1L,
            "DRC",
            "https://mobileapp.shop.example/mobile/",
            "TRY",
        )
        // Fixed language record for tr-TR, with the four empty strings and false passed as they
        // stand.
        localeHelper.updateLanguage(
            1L,
            "tr-TR",
            "tr",
            "Turkish",
            "T\u00fcrk\u00e7e",
            "",
            "",
            "",
            "",
            false,
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        DependencyGraphInitializer::class.java,
    )
}
