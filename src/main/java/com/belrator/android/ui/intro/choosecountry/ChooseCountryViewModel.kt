/*
 * Backs the country selection screen: it receives a home repository and a country repository and
 * keeps the supported countries in a private observable list.
 */
package com.belrator.android.ui.intro.choosecountry

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel2
import com.belrator.android.network.model.localization.SupportedCountry
import countrydata.ChooseCountryRepository
import home.HomeRepository

class ChooseCountryViewModel(
    private val homeRepository: HomeRepository,
    private val chooseCountryRepository: ChooseCountryRepository
): BaseViewModel2() {
    private val countryList = MutableLiveData<List<SupportedCountry>>()
}
