/*
 * Hosts the phone verification screen: it forwards lifecycle and UI input to
 * PhoneVerificationViewModel as events and renders what the view model emits. onCreate registers
 * the back-press callback. onViewCreated starts the collectors on the view's lifecycle scope and
 * wires the buttons and the phone field. onStart sends ScreenStartedEvent whenever the screen
 * becomes visible. Navigation arrives through eventFlow: NavigateToOtp shows an OTP dialog whose
 * completion reports PhoneVerificationBackEvent back to the view model, and ViewEventFlow pops the
 * back stack.
 */
package app.phoneverification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activation.OtpFragment
import app.analytics.fragment.navController
import app.checkout.address.DispatchingLambda
import app.checkout.address.HiltBaseFragment
import app.util7.ByteUtil
import app.nav.ActionCallback
import app.view.binding.FragmentPhoneVerificationBinding
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class PhoneVerificationFragment : HiltBaseFragment(18) {
    val binding by ByteUtil.viewBinding(this, FragmentPhoneVerificationBinding::bind)
    override val viewModel: PhoneVerificationViewModel by viewModels()

    fun provideViewModel() = viewModel

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so the collectors are already running. It also runs again
        // after the app returns from the background, so the view model can receive this event
        // several times.
        viewModel.onEvent(ScreenStartedEvent)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            provideViewModel().contactInfoViewState.collect {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            provideViewModel().confirmPhoneUiState.collect {
                // Each emitted state overwrites the phone field. This collector is not wrapped in
                // repeatOnLifecycle, so it keeps running while the view exists, even when the
                // fragment is stopped.
                binding.etPhone.setPhoneNumber(it.phoneNumber)
            }
        }

        // The view model's events: the code's step opens the code dialog, whose confirmed code leaves the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment stops and restarts when it starts again, so the
            // OTP dialog is shown only while the fragment is at least STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                provideViewModel().eventFlow.collect { event ->
                    when (event) {
                        is NavigateToOtp -> OtpFragment.createOtpFragment(event.otpType, event.email, event.password, event.areaCode,
                            event.phoneNumber, event.phoneNumberPattern, null, event.isIlluminatingTextShowed)
                            .apply { onComplete = { this@PhoneVerificationFragment.viewModel.onEvent(PhoneVerificationBackEvent) } }.show(childFragmentManager, "OtpFragment")
                        // ViewEventFlow is matched as a single object, not with "is".
                        ViewEventFlow -> navigator.navigateUp(navController)
                    }
                }
            }
        }

        // Confirm sends a valid number to be checked; live chat and cancel go to the view model (ProfileActionHandler's kinds).
        binding.btnConfirm.setDebouncedClickListener(600L, ProfileActionHandler(this, 2))
        // Each button ignores repeat taps within 600 ms of the last handled one.
        binding.btnLiveChat.setDebouncedClickListener(600L, ProfileActionHandler(this, 0))
        binding.btnCancel.setDebouncedClickListener(600L, ProfileActionHandler(this, 3))

        binding.etPhone.apply {
            setOnPhoneNumberChangedListener { phoneNumber, isValidNumber ->
                // The confirm button follows the number's validity (DispatchingLambda kind 9).
                DispatchingLambda(this@PhoneVerificationFragment, 9)(phoneNumber, isValidNumber)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing the fragment as the lifecycle owner ties the callback to its lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            ActionCallback(this, 1),
        )
    }
}
