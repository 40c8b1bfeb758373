package location

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import ui.loading.LoadingViewModel

/**
 * The location picker's view model as SwitchAction's kind 6 reads it: the mapper of one level's
 * locations and that level's type id.
 */
class LocationSelectionViewModel(val locationMapper: LocationSelectionMapper) : LoadingViewModel() {
    var typeId: Int? = null
}

/** Maps one level's locations to the picker's rows: each location with the level's type and its parent's code. */
class LocationSelectionMapper {
    fun map(locations: List<LocationEntityUiModel>, typeId: Int?, parentLocationCode: String?): List<LocationSelectionItem> =
        locations.map { LocationSelectionItem(it, typeId, parentLocationCode) }
}

data class LocationSelectionItem(
    val location: LocationEntityUiModel,
    val typeId: Int?,
    val parentLocationCode: String?,
)
