package address

import androidx.fragment.app.DialogFragment
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * A dialog that lists locations (cities, counties, districts) to pick one from; the picked one goes
 * to [onLocationSelected] and the dialog closes.
 */
class LocationPickerDialog : DialogFragment() {
    var onLocationSelected: ((LocationEntityUiModel) -> Unit)? = null
}
