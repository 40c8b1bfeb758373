/*
 * Holds lists of supported countries and languages for a combined selection screen, with a home
 * repository given at construction.
 */
package com.belrator.android.ui.intro.countryandlanguage

import base.BaseViewModel2
import com.belrator.android.network.model.localization.ItemLanguage
import com.belrator.android.network.model.localization.SupportedCountry
import home.HomeRepository

class ChooseCountryAndLanguageViewModel(private val homeRepository: HomeRepository): BaseViewModel2() {
    /**
     * Both lists start empty and are public vars, so callers may replace or mutate them directly.
     */
    var countries = arrayListOf<SupportedCountry>()
    var languages = arrayListOf<ItemLanguage>()
}
