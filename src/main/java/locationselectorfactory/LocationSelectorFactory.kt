package locationselectorfactory

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import locationselector.LocationSelectorSheet

fun LocationSelectorSheet.Companion.newInstance(locations: List<LocationEntityUiModel>) =
    LocationSelectorSheet().also { it.locations = locations }
