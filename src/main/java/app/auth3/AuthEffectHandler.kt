/*
 * Turns each AuthEffect from the auth view model into a UI step on the owning AuthFragment.
 * Depending on the effect, it opens the OTP dialog, shows a slide-down message in a binding view,
 * hands a sign-in result back through the fragment result API, or moves on through the fragment's
 * navigator and nav controller. It keeps no state, so the fragment can build a new instance per
 * effect, and some branches send actions back into the same view model.
 */
package app.auth3

import androidx.core.os.bundleOf
import app.activation.OtpFragment
import androidx.fragment.app.setFragmentResult
import app.analytics.fragment.navController
import app.util8.fromHtml
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import routes.route
import ui.util.setDebouncedClickListener

class AuthEffectHandler(private val fragment: AuthFragment) {

    /**
     * This is a plain, non-suspending call, so each effect is fully applied before collectLatest
     * in AuthFragment can move on to the next one.
     */
    fun handle(effect: AuthEffect) {
        when (effect) {
            is NavigateToOtp -> {
                val otp = OtpFragment.createOtpFragment(
                    otpType = effect.otpType,
                    username = effect.email,
                    password = effect.password,
                    phoneNumberArea = effect.areaCode,
                    phoneNumber = effect.phoneNumber,
                    phoneRegex = effect.phoneNumberPattern,
                    bundle = effect.params,
                    isIlluminatingText = effect.isIlluminatingTextShowed,
                )
                // Completion is sent back as OtpCompleteAction, so the view model decides what
                // follows once the dialog reports completion.
                otp.onComplete = {
                    fragment.viewModel.handleAction(OtpCompleteAction)
                }
                // The dialog is shown in the child fragment manager, so it belongs to this auth
                // screen and is destroyed with it.
                otp.show(fragment.childFragmentManager, "OtpFragment")
            }

            is ShowSlideDownError -> {
                LcwSlideDownMessageView.showMessage(
                    fragment.binding.e,
                    effect.message
                )
            }

            is ShowOrderWithoutAccountError -> {
                fragment.binding.e.let { slideDown ->
                    LcwSlideDownMessageView.showMessage(
                        slideDown,
                        effect.message.fromHtml()
                    )
                    // A debounced tap sends DismissSlideDownAction before
                    // ProfileTabClickAction(GUEST), so the dismiss is handled before the switch to
                    // the guest tab.
                    slideDown.setDebouncedClickListener {
                        fragment.viewModel.handleAction(DismissSlideDownAction)
                        fragment.viewModel.handleAction(ProfileTabClickAction(AuthTabs.GUEST))
                    }
                }
            }

            is ShowSlideDownSuccess -> {
                // Success messages go through a different message view class and into view d, not
                // view e.
                SliderDownMessageView.showMessage(
                    fragment.binding.d,
                    effect.message
                )
            }

            is SetResultSuccess -> {
                // For example, a register that did not come from Elsiva login yields
                // KEY_SIGN_IN_SUCCESS=true, KEY_IS_REGISTER=true and KEY_SIGN_IN_ELSIVA=false; the
                // success flag is always true here.
                val bundle = effect.run {
                    bundleOf(
                        "KEY_SIGN_IN_SUCCESS" to true,
                        "KEY_IS_REGISTER" to isRegister,
                        "KEY_SIGN_IN_ELSIVA" to isFromElsivaLogin
                    )
                }
                // The result is set before navigating up, so a listener for KEY_SET_RESULT gets it
                // once the previous screen is started again.
                fragment.setFragmentResult(
                    result = bundle,
                    requestKey = "KEY_SET_RESULT"
                )

                fragment.navigator.navigateUp(fragment.navController)
            }

            // This leaves the screen the same way as a success, but no fragment result is set.
            HeaderBinding2 -> {
                fragment.navigator.navigateUp(fragment.navController)
            }

            NavigateToAccount -> {
                fragment.navigator.navigateIfDifferent(
                    fragment.navController,
                    ScreenDestination.Account.route,
                    singleTop = false
                )
            }

            CommentClickHandler -> {
                fragment.navigator.navigateToRoute(
                    fragment.navController,
                    ScreenDestination.ContactForm.route
                )
            }

            NavigateToOrderTracking -> {
                fragment.navigator.navigateToTopLevel(fragment.navController, ScreenDestination.OrderTracking())
            }

            NavigateToCountrySelection -> {
                fragment.navigator.navigateToTopLevel(fragment.navController, ScreenDestination.Country)
            }

            is NavigateToWebView -> {
                // A null url is passed on as an empty string; the title and the wide-viewport flag
                // pass through unchanged.
                fragment.navigator.navigateToTopLevel(
                    fragment.navController,
                    ScreenDestination.WebViewBottomSheet(effect.title, effect.url ?: "", effect.useWideViewPort)
                )
            }

            is NavigateToPhoneVerification -> {
                fragment.navigator.navigateToTopLevel(
                    fragment.navController,
                    effect.let { eff ->
                        val customer = eff.customer
                        // The customer's fields are copied one to one, with isEmailConfirmed
                        // passed as emailIsApprove.
                        ScreenDestination.PhoneVerification.create(
                            phoneNumber = customer.phoneNumber,
                            phoneAreaCode = customer.phoneAreaCode,
                            email = customer.email,
                            firstName = customer.firstName,
                            lastName = customer.lastName,
                            dateOfBirth = customer.dateOfBirth,
                            languageId = customer.languageId,
                            emailIsApprove = customer.isEmailConfirmed
                        )
                    },
                )
            }
        }
    }
}
