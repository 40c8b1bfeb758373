package app.auth

import app.ui.extension.toast
import kotlin.coroutines.Continuation

/**
 * The forgot-password screen's handling of its view model's events: the area codes to pick from
 * open the phone field's country list, and a message is shown.
 */
class EventCollectionLambda(
    private val fragment: ForgotPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LoginEvent) -> Unit {
    override suspend fun invoke(event: LoginEvent) {
        when (event) {
            is DiffItemCallback -> fragment.binding.phoneInput.showCountryList(event.geoPhones)
            is ShowSlideDownMessage -> fragment.requireContext().toast(event.message)
        }
    }
}
