package app.auth

import androidx.core.os.bundleOf
import app.auth3.OnTabSelect
import app.ui.extension.toast
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.navigation.ScreenDestination
import kotlin.coroutines.Continuation

/**
 * The forgot-password screen's handling of its view model's events: the area codes to pick from
 * open the phone field's country list, a message is shown, and a sent reset opens the sent tab
 * (mail) or the new-password screen (SMS code).
 */
class EventCollectionLambda(
    private val fragment: ForgotPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LoginEvent) -> Unit {
    override suspend fun invoke(event: LoginEvent) {
        when (event) {
            is DiffItemCallback -> fragment.binding.phoneInput.showCountryList(event.geoPhones)
            is ShowSlideDownMessage -> fragment.requireContext().toast(event.message)
            is NavigateToPreForgotPassword -> fragment.phoneViewModel.value.send(
                OnTabSelect(AuthTabs.PRE_FORGOT_PASSWORD, bundleOf("email" to event.email, "statusMessage" to event.statusMessage))
            )
            is NavigateToResetPassword -> fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.ResetPassword(0, event.phone))
        }
    }
}
