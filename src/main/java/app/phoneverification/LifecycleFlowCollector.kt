/*
 * Runs the phone verification fragment's state and event collection tied to its view lifecycle,
 * and turns each one-shot event into UI work. Both collectors go through safeCollect, which starts
 * the block each time the view reaches STARTED and cancels it when the view drops below that.
 * handleEvent opens the OTP or phone-code sheets on the child fragment manager, sends UpdatePhone
 * back to the view model as an action, shows messages and field errors on the binding, or
 * navigates.
 */
package app.phoneverification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.activation.OtpFragment
import app.analytics.AnalyticsLogger
import app.checkout.address.SwitchLambda
import app.events.EventDispatcher
import app.flow4.EventBus
import app.phonecode.PhoneCodeSelectorSheet
import com.google.android.play.core.appupdate.b_2
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.cancellation.CancellationException

/** Collects the view state while the view is at least started. */
internal suspend fun PhoneVerificationFragment.collectStateWhenStarted() = safeCollect {
    // collectLatest cancels a render still running when a newer state arrives, so only the latest
    // state finishes drawing.
    viewModel.uiState.collectLatest { state -> render(state) }
}

/** Collects the one-shot events while the view is at least started. */
internal suspend fun PhoneVerificationFragment.collectEventsWhenStarted() = safeCollect {
    viewModel.events.collectLatest { event -> handleEvent(event) }
}

/** Repeats [collector] while the view is started; a failure is reported under the fragment's tag. */
private suspend fun PhoneVerificationFragment.safeCollect(collector: suspend CoroutineScope.() -> Unit) {
    // runCatching wraps the whole repeat loop, so any failure ends collection for this view
    // instead of restarting it.
    runCatching {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, collector)
    }
        .onFailure {
            // Rethrowing cancellation lets lifecycle-driven cancellation end the coroutine
            // normally instead of being reported as a failure.
            if (it is CancellationException) throw it
            // A null fragment tag is reported as an empty tag.
            EventDispatcher.dispatchEvent(EventBus(tag.orEmpty()), AnalyticsLogger)
        }
}

private fun PhoneVerificationFragment.handleEvent(event: PhoneVerificationEvent) {
    when (event) {
        is OtpRequired -> {
            val otpFragment = OtpFragment.newInstance(
                otpType = OtpType.UPDATE_CUSTOMER,
                phoneNumber = event.phoneNumber,
                phoneCountryCode = event.phoneCountryCode,
                title = event.title,
                description = event.description,
                otpLength = event.otpLength,
                remainingTime = event.remainingTime,
                maskedPhoneNumber = event.maskedPhoneNumber,
                referenceId = event.referenceId,
                email = event.email,
                isResend = event.isResend,
            )
            otpFragment.onOtpVerified = PhoneVerificationCallback(this, 3)
            otpFragment.show(childFragmentManager, "OtpFragment")
        }
        is UpdatePhone -> viewModel.onAction(UpdatePhoneAction)
        is ShowMessage -> LcwSlideDownMessageView.showMessage(binding.slideDownMessageView, event.message)
        is ShowPhoneError -> binding.etPhone.setErrorValue(event.error)
        is ShowPhoneCodeSelector -> {
            // The codes come from the state held when the event is handled, not when the sheet
            // later reports a selection.
            val phoneCodes = viewModel.uiState.value.phoneCodes
            val selector = PhoneCodeSelectorSheet.newInstance(event.selectedPhoneCode)
            selector.onPhoneCodeSelected = SwitchLambda(13, phoneCodes, this)
            selector.show(childFragmentManager, "PhoneCodeSelector")
        }
        // The cast throws ClassCastException if navigator is not an AppNavigator.
        NavigateToAccount -> (navigator as AppNavigator).navigate(
            navController,
            b_2.f(ScreenDestination.Account),
        )
        NavigateToHome -> (navigator as AppNavigator).navigateToRoot(
            navController,
            b_2.f(ScreenDestination.Home),
            false,
        )
    }
}
