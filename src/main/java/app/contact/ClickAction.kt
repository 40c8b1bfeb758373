/*
 * Maps an integer action code to one view-model event, casting the untyped clicked item to the
 * payload that event needs; a null or differently typed item makes the cast throw.
 */
package app.contact

import com.lcw.feature.checkout.domain.model.help.LocationUiModel

// Forwards a clicked item to the view model as the event selected by [action].
class ClickAction(
    val viewModel: ContactInfoViewModel,
    val action: Int
) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        // Codes 0, 1 and 2 each pick one event; any other value, including negatives, becomes
        // CallSupportClick.
        when (action) {
            0 -> viewModel.eventFlow().emit(OnSocialMediaClick(it as String))
            // The location's latitude, longitude and title are copied in that order.
            1 -> (it as LocationUiModel).let { location ->
                viewModel.eventFlow().emit(OnLocationButtonClick(
                    location.latitude,
                    location.longitude,
                    location.title
                ))
            }
            2 -> viewModel.eventFlow().emit(ContactFormClick(it as String))
            else -> viewModel.eventFlow().emit(CallSupportClick(it as String))
        }
    }
}
