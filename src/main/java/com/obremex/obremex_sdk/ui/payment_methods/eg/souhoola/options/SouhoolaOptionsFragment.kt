/*
 * Shows the Souhoola installment options screen. It binds a Koin-provided SouhoolaOptionsViewModel
 * and fills a grid of installment plans. The plans come first from the "tenorsKey" argument and
 * later from the view model's installmentPlans, and each value passes through
 * populateInstallmentPlans, which swaps in a new InstallmentsAdapter. Two SouhoolaOptionsObserver
 * instances, with indexes 2 and 1, run in their own collectors, and the mask-number, OTP and
 * response results become messages or calls to onSuccess and onError. onResume attaches a
 * debounced text listener to the input field.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.SouhoolaOptionsBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.souhoola.InstallmentsAdapter
import app.payment.souhoola.SelectedPlanCallback
import app.payment.souhoola.SouhoolaOptionsObserver
import app.payment.souhoola.SouhoolaOptionsViewModel
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.showInfoMessage
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.ApiResult
import extensions.isFalse
import extensions.isTrue
import utils.handleError
import utils.launchCollector
import utils.observeState

class SouhoolaOptionsFragment : BaseSdkFragment<SouhoolaOptionsViewModel, SouhoolaOptionsBinding>() {
    /**
     * Assigned only when "payment_method" is present; the !! in onViewCreated throws if that entry
     * holds null.
     */
    lateinit var paymentMethod: PaymentMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        val souhoolaOptionsViewModel: SouhoolaOptionsViewModel by viewModel()
        viewModel = souhoolaOptionsViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_souhoola_options,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.souhoolaOptionsFragment = this
        binding.souhoolaOptionsViewModel = viewModel
        return binding.root
    }

    /**
     * A null response or null plan list leaves the grid as it is. Otherwise a new adapter replaces
     * the old one, and requireContext throws if the fragment is not attached.
     */
    fun populateInstallmentPlans(response: Souhoola3InstallmentPlansResponse?) {
        response?.installmentsPlans?.let {
            binding.optionsGrid.adapter = InstallmentsAdapter(
                it,
                requireContext(),
                SelectedPlanCallback(this, 0),
                0
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = androidx.navigation.Navigation.findNavController(view)
        arguments.let {
            if (it != null && it.containsKey("payment_method")) {
                paymentMethod = it.getParcelable("payment_method")!!
            } else {
                handleError(invalidParamsError)
            }
        }
        // The "tenorsKey" plans go both into the view model's installmentPlans and directly into
        // the grid; a missing key yields null, which populateInstallmentPlans ignores.
        viewModel.installmentPlans.value = arguments?.getParcelable("tenorsKey")
        populateInstallmentPlans(arguments?.getParcelable("tenorsKey"))
        observeState(viewModel.events)
        // The tenure chosen (to the summary) and a message, each to its handler.
        launchCollector { SouhoolaOptionsObserver(this@SouhoolaOptionsFragment, 2).observe() }
        launchCollector { SouhoolaOptionsObserver(this@SouhoolaOptionsFragment, 1).observe() }

        launchCollector {
            // The predicate always returns true, so only the first mask-number emission is read.
            // Success, SessionExpired and ServerError show their message, with null as empty text.
            // Validation and NoInternetConnection show nothing.
            viewModel.maskNumberResponse.first { event ->
                event.getContentIfNotHandled()?.let {result->
                    when (result) {
                        is ApiResult.Success -> {
                            context?.showInfoMessage(result.data.message.orEmpty())
                        }
                        is ApiResult.Validation -> {
                        }
                        is ApiResult.SessionExpired ->{
                            context?.showInfoMessage(result.error.message.orEmpty())

                        }
                        is ApiResult.ServerError ->{
                            context?.showInfoMessage(result.error.message.orEmpty())
                        }
                        is ApiResult.NoInternetConnection ->{
                        }

                        is ApiResult.Error -> {
                            // Unlike the branches above, this uses toString(), so a null message
                            // shows as the text "null".
                            context?.showInfoMessage(result.error.message.toString())
                        }
                    }
                }
                true
            }
        }


        launchCollector {
            // Only the first OTP emission is read; success passes data's toString() to onSuccess,
            // and an error goes to onError.
            viewModel.otpVerified.first { event ->
                event.getContentIfNotHandled()?.let {
                    when (val result = it) {
                        is ApiResult.Success -> {
                            onSuccess(success =  result.data.toString())
                        }
                        is ApiResult.Error -> {
                            onError(result.error)
                        }
                    }
                }
                true
            }
        }

        launchCollector {
            // Success force-unwraps data, so a null payload throws; onVerificationSuccess then
            // decides whether to show its message.
            viewModel.response.first { event ->
                event.getContentIfNotHandled()?.let {
                    when (val result = it) {
                        is ApiResult.Success -> onVerificationSuccess(success =  result.data!!)
                        is ApiResult.Error -> onError(result.error)
                    }
                }
                true
            }
        }

        launchCollector {
            // This collector uses collect rather than first, so it rebuilds the grid adapter for
            // every installmentPlans value while it runs.
            viewModel.installmentPlans.collect { populateInstallmentPlans(it) }
        }
    }

    // Clears the input error on typing and runs the action once typing pauses for the given period
    private fun EditText.addDebounce(debounce: Long,action:(charSequence:String?)-> Unit) {
        val debouncePeriod: Long = debounce
        this.addTextChangedListener(object: TextWatcher{
            // Each listener has one Handler on the main looper, so the delayed action runs on the
            // UI thread.
            val handler = Handler(Looper.getMainLooper())
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Removing every pending callback before posting restarts the wait. With 1200 ms,
                // changes at 0, 500 and 900 ms run the action once, at 2100 ms, with the text from
                // the last change.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    charSequence?.let { action(it.toString())}
                }, debouncePeriod)
                // The error is cleared on binding.inputField.inputField, whatever EditText this
                // listener was added to, and only when that field is not empty.
                if (binding.inputField.inputField.text?.isEmpty().isFalse())
                    binding.inputField.inputField.error = null
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // The action runs once the text has stayed unchanged for 1200 ms.
        binding.inputField.inputField.addDebounce(1200L) {
        }
    }

    private fun onVerificationSuccess(success: Souhoola3InstallmentPlansResponse?) {
        // The message is shown unless isSuccess is true, and a null response or message shows as
        // empty text.
        if (!success?.isSuccess.isTrue()){
            context?.showInfoMessage(success?.message.orEmpty())
        }
    }

}
