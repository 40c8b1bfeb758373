package app.auth

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/** A user action of the login and forgot-password screens, handled by LoginViewModel.onEvent. */
interface LoginEvent

/** An action of the forgot-password form. */
interface ForgotPasswordAction : LoginEvent

/** The area code's list asked for: the geo phones go to the screen as a list to pick from. */
object LoadGeoPhonesAction : ForgotPasswordAction

/** What the forgot-password view model tells its screen (on the same channel as its other events). */
interface ForgotPasswordEvent : LoginEvent

/** The area codes to pick from (the geo phones as locations), for the screen's phone field. */
data class DiffItemCallback(val geoPhones: List<LocationEntityUiModel>) : LoginEvent
