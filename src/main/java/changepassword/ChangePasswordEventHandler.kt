/*
 * Turns each one-off effect from the change-password view model into a UI action on the fragment
 * it was built with: field error text and stroke colour, a slide-down message, the OTP dialog,
 * navigation, or the country-code picker sheet. The fragment creates a new handler for every
 * effect it collects and calls handle once. The handler keeps no state and reads everything
 * through the fragment's binding, context, navigator, child fragment manager and view model. The
 * OTP dialog and the picker sheet need a later answer, so they open as child fragments whose
 * callbacks reach back to the fragment or the view model.
 */
package changepassword

import app.activation.OtpFragment
import app.addressselect.AddressEntitySelectionSheet
import app.navigation2.RouteAction
import androidx.navigation.navOptions
import app.analytics.fragment.navController
import routes.routeOf
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.belrator.android.R

internal class ChangePasswordEventHandler(private val fragment: ChangePasswordFragment) {
    /**
     * Because the when is used as a statement, an effect type not listed here does nothing.
     */
    fun handle(event: ChangePasswordEffect) {
        when (event) {
            is SetCurrentPasswordError -> {
                // The same message goes to the separate error text view and to the input layout's
                // own error. An empty message makes the box stroke light grey, and any other text
                // makes it red.
                val errorMessage = event.errorMessage
                fragment.binding.tvCurrentPasswordError.text = errorMessage
                fragment.binding.tilCurrentPassword.error = errorMessage
                fragment.binding.tilCurrentPassword.setBoxStrokeColor(
                    if (errorMessage.isEmpty()) {
                        fragment.requireContext().getColor(R.color.lcwNewLightGrey)
                    } else {
                        fragment.requireContext().getColor(R.color.lcwNewRed)
                    }
                )
            }

            is SetNewPasswordError -> {
                // Handled the same way as the current-password error, but on the new-password
                // views.
                val errorMessage = event.errorMessage
                fragment.binding.tvNewPasswordError.text = errorMessage
                fragment.binding.tilNewPassword.error = errorMessage
                fragment.binding.tilNewPassword.setBoxStrokeColor(
                    if (errorMessage.isEmpty()) {
                        fragment.requireContext().getColor(R.color.lcwNewLightGrey)
                    } else {
                        fragment.requireContext().getColor(R.color.lcwNewRed)
                    }
                )
            }

            is SetNewPasswordAgainError -> {
                // Handled the same way as the other two error effects, but on the repeat-password
                // views.
                val errorMessage = event.errorMessage
                fragment.binding.tvNewPasswordAgainError.text = errorMessage
                fragment.binding.tilNewPasswordAgain.error = errorMessage
                fragment.binding.tilNewPasswordAgain.setBoxStrokeColor(
                    if (errorMessage.isEmpty()) {
                        fragment.requireContext().getColor(R.color.lcwNewLightGrey)
                    } else {
                        fragment.requireContext().getColor(R.color.lcwNewRed)
                    }
                )
            }

            is SlideDownPasswordNotMatch -> {
                LcwSlideDownMessageView.showMessage(
                    fragment.binding.slideDownMessage,
                    event.errorMessage
                )

            }

            is ClearPhoneError -> {
                fragment.binding.etPhone.setErrorValue("")
            }

            is ShowOtpDialog -> {
                // The dialog is built with the UPDATE_PASSWORD type and gets both passwords and
                // the phone details from the effect. It is shown in the child fragment manager
                // under the tag "OtpFragment", and its completion is passed to
                // ChangePasswordCallback with code 0.
                OtpFragment.createOtpFragment(
                    otpType = OtpType.UPDATE_PASSWORD,
                    countryCode = event.areaCode,
                    phoneNumber = event.phoneNumber,
                    phonePattern = event.phoneNumberPattern,
                    newPassword = event.newPassword,
                    oldPassword = event.oldPassword
                ).apply {
                    onComplete = ChangePasswordCallback(fragment, 0)
                }.show(fragment.childFragmentManager, "OtpFragment")
            }

            is NavigateBack -> {
                fragment.navigator.navigateUp(fragment.navController)
            }

            is NavigateAccountToAuth -> {
                val navController = fragment.navController
                val auth = ScreenDestination.Auth(0, false, false)
                // Route of the home destination, used to build the navigation options
                val homeRoute = routeOf(ScreenDestination.Home)
                // Goes to the Auth destination. The nav options come from applying RouteAction,
                // built from the home route, to the options builder.
                navController.navigate(auth, navOptions { RouteAction(homeRoute, 0)(this) })
            }


            is ShowPhoneCodeSelector -> {
                // The geo phone list is read once, when the sheet opens, so later state changes do
                // not reach the listener. The cast throws if the state flow holds any other type.
                val currentWidgetState =
                    (fragment.getScreenViewModel().passwordFlow.state.value as ChangePasswordState).geoPhoneList
                // A picked item is matched by countryId equal to addressEntityId. For example,
                // picked id 90 matches only an entry with countryId 90, and that entry's regex,
                // area code and pattern format are sent. If nothing matches, no event is sent.
                AddressEntitySelectionSheet
                    .newLocationSelectionFragment(items = event.items)
                    .apply {
                        // The picked country's phone rules go to the view model.
                        listener = { picked ->
                            currentWidgetState.firstOrNull { it.countryId == picked.addressEntityId }?.let {
                                fragment.getScreenViewModel().onEvent(
                                    OnUpdatePhoneFieldWithGeoData(it.phoneRegex, it.phoneAreaCode, it.patternFormat)
                                )
                            }
                        }
                    }
                    .show(fragment.childFragmentManager, "PhoneCodeSelector")
            }
        }
    }
}
