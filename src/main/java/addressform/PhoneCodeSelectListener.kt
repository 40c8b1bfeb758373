package addressform

import app.checkout.address.OnUpdatePhoneFieldWithGeoData
import app.checkout.address.OrderDetailAddressChildFragment
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * The phone code sheet's choice on the address form ([kind] 0): the chosen country's area code,
 * pattern and regex go onto the form's mobile phone field. A choice that matches no country does
 * nothing.
 */
class PhoneCodeSelectListener(
    private val kind: Int,
    private val countries: List<GeoBlockingCountryUiModel>,
    private val fragment: OrderDetailAddressChildFragment,
) : (LocationEntityUiModel) -> Unit {
    override fun invoke(selected: LocationEntityUiModel) {
        val country = countries.find { it.countryId == selected.addressEntityId } ?: return
        fragment.provideViewModel().onEvent(
            OnUpdatePhoneFieldWithGeoData(country.phoneRegex, country.phoneAreaCode, country.patternFormat)
        )
    }
}
