package mapper

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import javax.inject.Inject

/** Turns the countries' phone area codes into the rows of the area code selection sheet. */
class ListMapper @Inject constructor() {
    /** One row per country, in order: its id and its formatted area code. */
    fun mapAgreements(countries: List<*>?): ArrayList<LocationEntityUiModel> =
        countries.orEmpty().filterIsInstance<FenriLixUiModel>()
            .mapTo(ArrayList(countries?.size ?: 0)) {
                LocationEntityUiModel(addressEntityId = it.countryId, name = it.formattedPhoneAreaCode)
            }

    /** The same rows, under the name the edit-user-info view model asks for them by. */
    fun mapToSelectionList(countries: List<*>?): ArrayList<LocationEntityUiModel> = mapAgreements(countries)
}
