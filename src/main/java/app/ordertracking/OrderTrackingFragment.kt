/*
 * Runs the order-lookup screen. The user enters an email or phone number and an order number, and
 * the screen opens that order's detail page. onViewCreated connects the login-type radio group and
 * then starts three collectors on the view's lifecycle scope, each active only while the view is
 * at least STARTED. The first collector feeds the view model's country list into the phone field.
 * The second turns each found order into navigation, and the third binds uiState texts and
 * phone-field settings. The debounced check button sends the current field values to handleEvent,
 * and any found order comes back through orderDetails.
 */
package app.ordertracking

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import app.store2.LayoutFragmentBase

import com.lcw.navigation.ScreenDestination

import com.lcw.feature.checkout.presentation.databinding.FragmentOrderTrackingBinding

import failures.TaggedFailure as ViewScopeException

import app.util.viewBinding

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

import app.analytics.AnalyticsLogger

import reporting.ErrorReporter

import ui.util.setDebouncedClickListener

class OrderTrackingFragment : LayoutFragmentBase(2) {

    override val viewModel: OrderTrackingViewModel by viewModels()

    private val binding by viewBinding(FragmentOrderTrackingBinding::bind)

    /**
     * Passing true shows the email field and hides the phone field, and false does the reverse.
     * Both fields' errors are cleared each time, so an error from the previous mode does not stay
     * on screen after a switch.
     */
    fun setPhoneFieldVisible(isVisible: Boolean) = with(binding) {
        lcwEmailEdittext.isVisible = isVisible
        lcwPhoneEditText.isVisible = !isVisible
        lcwEmailEdittext.error = ""
        lcwPhoneEditText.clearError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rgMainSelector.setOnCheckedChangeListener(
                LoginTypeRadioListener(this, this@OrderTrackingFragment)
            )
            oneClickLoginContainerView.setModelHelper(viewModel.stringResourceManager)
        }

        // The collector runs only while the view is at least STARTED and restarts on each return.
        // Any failure but cancellation ends collection for this view and is reported once, tagged
        // with the fragment tag or an empty string.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.events.collect { event ->
                        binding.lcwPhoneEditText.showCountryList(event.locations)
                    }
                }
            }.onFailure {
                // runCatching also catches CancellationException. Rethrowing it lets the coroutine
                // stop normally when the view is destroyed, instead of the stop being reported as
                // a failure.
                if (it is CancellationException) throw it
                // Collection failures are reported with the fragment tag
                ErrorReporter.report(ViewScopeException(tag.orEmpty()), AnalyticsLogger)
            }
        }

        // The order the lookup found opens on its detail page.
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector, unlike the other two, has no runCatching wrapper, so its failures
            // are never passed to ErrorReporter. Because orderDetails comes from a channel, a
            // result that arrives while the view is below STARTED waits and is navigated to after
            // the view restarts.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orderDetails.collect { order ->
                    navigator.navigate(
                        findNavController(),
                        ScreenDestination.OrderDetail(order.orderNumber.orEmpty(), order.email, order.phone),
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // uiState is a StateFlow, so each restart first re-delivers the latest state
                    // and the view is fully rebound after returning from the background.
                    viewModel.uiState.collect { viewModelState ->
                        binding.apply {
                            tvOrderInfo.text = viewModelState.baseConstraints
                            lcwPhoneEditText.setLabelText(viewModelState.preferredPairFactory)
                            lcwEmailEdittext.setLabelText(viewModelState.hasMore)
                            lcwBtnCheckOrder.text = viewModelState.checkButtonText
                            lcwPhoneEditText.setEmptyError(viewModelState.depersonalizationThreshold)
                            lcwPhoneEditText.setAreaCode(viewModelState.baseSpecCode)

                            // A non-empty country list switches the phone field to country
                            // selection with its own copy of the list. Otherwise the field falls
                            // back to the single phonePattern.
                            if (viewModelState.geoPhoneList.isNotEmpty()) {
                                lcwPhoneEditText.setAdapter(viewModelState.geoPhoneList.toList())
                            } else {
                                lcwPhoneEditText.setPattern(viewModelState.phonePattern)
                            }
                        }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(ViewScopeException(tag.orEmpty()), AnalyticsLogger)
            }
        }

        with(binding) {
            // The click reads every field at the moment of the tap. The view model's flags alone
            // decide which lookup starts, if any.
            lcwBtnCheckOrder.setDebouncedClickListener(
                onClick = {
                    viewModel.handleEvent(
                        OnOrderDetail(
                            isEmailValid = lcwEmailEdittext.isVisible,
                            email = lcwEmailEdittext.text,
                            isPhoneValid = lcwEmailEdittext.isValid,
                            isOrderNumberValid = lcwPhoneEditText.isValid(),
                            isEmail = lcwEditTextOrderNumber.isValid,
                            orderNumber = lcwEditTextOrderNumber.text,
                            phone = lcwPhoneEditText.text
                        )
                    )
                },
                debounceLatency = 600L
            )
        }
    }

}
