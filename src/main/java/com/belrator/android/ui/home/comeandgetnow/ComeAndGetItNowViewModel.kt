/*
 * Loads the city and county choices for a warehouse picker. Each load method launches a coroutine
 * in viewModelScope and picks a data source by warehouse type. It turns a successful response into
 * ComboBoxItem entries and assigns the list to citiesLiveData or countiesLiveData, which observers
 * read. COME_AND_BUY_NOW uses ComeAndGetItNowRepository and COME_IMMEDIATELY uses
 * AddAddressRepository; any other type sends no request and posts nothing. A failed response
 * leaves the previous list in place. storesLiveData, selectionState and stateHolder are only
 * declared here.
 */
package com.belrator.android.ui.home.comeandgetnow

import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.warehouse.Store
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.network.request.WareHouseCountiesRequest
import com.belrator.android.ui.home.WareHouseType
import dagger.hilt.android.lifecycle.HiltViewModel
import ei.ComboBoxItem
import javax.inject.Inject
import jg.BaseViewModel
import kotlinx.coroutines.launch
import sj.AddAddressCitiesCall
import sj.AddAddressRepository
import vi.ComeAndGetItNowRepository
import vi.ComeAndGetItNowStateHolder
import vi.WareHouseCitiesCall
import vi.WareHouseCountiesCall
import vi.WarehouseSelectionHolder
import zl.FilterLiveData

@HiltViewModel
class ComeAndGetItNowViewModel @Inject constructor(
    val comeAndGetItNowRepository: ComeAndGetItNowRepository,
    val addAddressRepository: AddAddressRepository
) : BaseViewModel(comeAndGetItNowRepository, addAddressRepository) {
    // Mağaza servisi cevabı
    val storesLiveData = FilterLiveData<List<Store>>()

    // Şehirler
    val citiesLiveData = FilterLiveData<List<ComboBoxItem>>()
    // İlçeler
    val countiesLiveData = FilterLiveData<List<ComboBoxItem>>()

    // Şehir seçme işlemleri için
    val selectionState = WarehouseSelectionHolder()

    // Belirli bir UI üzerinde değer tutmak istenirse buraya eklenmesinden sorun yok
    val stateHolder = ComeAndGetItNowStateHolder()

    /**
     * Both branches end by replacing citiesLiveData.value with a new list; the two sources differ
     * in which ids each ComboBoxItem carries.
     */
    fun getWareHouseSelectableCities(wareHouseType: WareHouseType){
        viewModelScope.launch {
            if (wareHouseType == WareHouseType.COME_AND_BUY_NOW) {
                // Gel Al Git mağazaları için desteklenen şehir listesi
                val response = RequestHelper.loadRequest(WareHouseCitiesCall(comeAndGetItNowRepository), this@ComeAndGetItNowViewModel, true)
                if (response is DataHolder.Success) {
                    val cityList = mutableListOf<ComboBoxItem>()
                    response.body.cities.forEach {
                        // These items are built from cityId and name only, while the
                        // COME_IMMEDIATELY branch also passes a second id.
                        cityList.add(ComboBoxItem(it.cityId, it.name.toString()))
                    }
                    // Assigning value directly is fine here because viewModelScope resumes on the
                    // main thread.
                    citiesLiveData.value = cityList
                }
            }
            else if (wareHouseType == WareHouseType.COME_IMMEDIATELY){
                // Gelsin mağazalar için desteklenen şehir listesi
                when(val response = RequestHelper.loadRequest(AddAddressCitiesCall(addAddressRepository), this@ComeAndGetItNowViewModel, true)) {
                    is DataHolder.Success -> {
                        val cityList = mutableListOf<ComboBoxItem>()
                        response.body.cities.forEach {
                            val cityName = it.name
                            val cityIdWsSide = it.cityId
                            val cityId = it.id
                            // An entry missing any of name, cityId or id is dropped, so the posted
                            // list may be shorter than the response; for example, three cities
                            // with one null name give two items.
                            if (cityIdWsSide != null && cityId != null && cityName != null) {
                                // The record's id becomes the item's first id and cityId its third
                                // argument, whereas the COME_AND_BUY_NOW branch puts cityId first.
                                cityList.add(ComboBoxItem(cityId.toInt(), cityName, cityIdWsSide.toInt()))
                            }
                        }
                        citiesLiveData.value = cityList
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * countyId is passed unchanged, including null, as the filter of the county request in both
     * branches.
     */
    fun getWareHouseSelectableCounties(wareHouseType: WareHouseType,countyId: Int?){
        viewModelScope.launch {
            if (wareHouseType == WareHouseType.COME_AND_BUY_NOW) {
                // Gel Al Git mağazaları için desteklenen ilçe listesi
                val response = RequestHelper.loadRequest(WareHouseCountiesCall(comeAndGetItNowRepository, WareHouseCountiesRequest(countyId)), this@ComeAndGetItNowViewModel, true)
                if (response is DataHolder.Success) {
                    val countiesList = mutableListOf<ComboBoxItem>()
                    // If counties is null the loop is skipped and an empty list is still posted,
                    // clearing any earlier counties.
                    response.body.counties?.forEach {
                        countiesList.add(ComboBoxItem(it.countyId, it.name))
                    }
                    countiesLiveData.value = countiesList
                }
            }
            else if (wareHouseType == WareHouseType.COME_IMMEDIATELY){
                // Gelsin mağazalar için desteklenen ilçe listesi
                when(val response = addAddressRepository.getCounties(CountiesRequest(countyId, 1, true), this@ComeAndGetItNowViewModel)) {
                    is DataHolder.Success -> {
                        val countiesList = mutableListOf<ComboBoxItem>()
                        response.body.counties?.forEach {
                            val id = it.id
                            val name = it.name
                            val countyIdWsSide = it.countyId
                            // Incomplete entries are dropped here as with cities; id is the first
                            // value and countyId the third.
                            if (id != null && name != null && countyIdWsSide != null) {
                                countiesList.add(ComboBoxItem(id.toInt(), name, countyIdWsSide.toInt()))
                            }
                        }
                        countiesLiveData.value = countiesList
                    }
                    else -> {}
                }
            }
        }
    }
}
