/*
 * Runs the Souhoola payment screen. It binds a Koin-provided SouhoolaViewModel to its layout,
 * takes the payment method from the arguments and starts a separate collector for each view model
 * result. Three SouhoolaFragmentSuspendLambda instances, with indexes 2, 1 and 0, each run in
 * their own launchCollector. The phone-verification, OTP and authorize flows are read inline. In
 * those three, Error results go to onError, and successes are turned into JSON with Gson before
 * being passed to the success handlers.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import com.google.gson.Gson
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.SouhoolaFragmentBinding
import kotlinx.coroutines.flow.first
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.velrator.ui.SouhoolaFragmentSuspendLambda
import app.velrator.ui.SouhoolaViewModel
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.isNotNull
import extensions.orFalse
import utils.handleError
import utils.launchCollector
import utils.observeState

class SouhoolaFragment : BaseSdkFragment<SouhoolaViewModel, SouhoolaFragmentBinding>() {
    /**
     * Stays null when the bundle or the "payment_method" key is missing, because handleError runs
     * instead of the assignment.
     */
    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Koin delegate is read on the next line, so viewModel is set before the base class's
        // onCreate runs.
        val souhoolaViewModel: SouhoolaViewModel by viewModel()
        viewModel = souhoolaViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_souhoola,
            container,
            false
        )
        // Bound views follow the view's lifecycle, so they stop updating after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.souhoolaFragment = this
        binding.souhoolaViewModel = viewModel
        return binding.root
    }

    /**
     * Reads the payment method from the arguments and observes the view model's state and results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = androidx.navigation.Navigation.findNavController(view)
        // let runs without ?., so a null bundle reaches the null check and goes to handleError.
        arguments.let {
            if (it != null && it.containsKey("payment_method")) {
                // There is no !!, so a null parcelable is stored as null rather than throwing.
                paymentMethod = it.getParcelable("payment_method")
            } else {
                handleError(invalidParamsError)
            }
        }
        observeState(viewModel.events)
        // The plans (to the options screen), a message and a failure's text (to the fail screen),
        // each to its handler.
        launchCollector { SouhoolaFragmentSuspendLambda(this@SouhoolaFragment, 2)() }
        launchCollector { SouhoolaFragmentSuspendLambda(this@SouhoolaFragment, 1)() }
        launchCollector { SouhoolaFragmentSuspendLambda(this@SouhoolaFragment, 0)() }
        launchCollector {
            // The phone and OTP collectors handle only their first emission, because their
            // predicates always return true.
            viewModel.phoneVerified.first { event ->
                event.getContentIfNotHandled()?.let {
                    when (val result = it) {
                        is ApiResult.Success -> onPhoneVerificationSuccess(Gson().toJson(result.data))
                        is ApiResult.Error -> onError(result.error)
                    }
                }
                true
            }
        }
        launchCollector {
            // A null result matches neither branch and is ignored; Error goes to onError, and any
            // other non-null result is read as Success.
            viewModel.otpVerified.first { event ->
                val result = event.getContentIfNotHandled()
                if (result is ApiResult.Error) onError(result.error)
                else if (result.isNotNull()){
                    val data = (result as ApiResult.Success).data
                    // When isVerified, after orFalse, is true, the whole response goes to
                    // onAuthorizationSuccess as JSON; otherwise the response goes to
                    // onValidationError.
                    if (data.isVerified.orFalse())
                        onAuthorizationSuccess(success =  Gson().toJson(result.data))
                    else
                        onValidationError(validationError =  data)
                }
                true
            }
        }
        launchCollector {
            // On success, data is force-unwrapped before it is turned into JSON, so a null payload
            // throws; errors go to onError.
            viewModel.authorize.first { event ->
                event.getContentIfNotHandled()?.let {
                    when (val result = it) {
                        is ApiResult.Success -> onAuthorizationSuccess(Gson().toJson(result.data!!))
                        is ApiResult.Error -> onError(result.error)
                    }
                }
                // Returning false keeps this collector handling every emission.
                false
            }
        }
    }
    private fun onPhoneVerificationSuccess(success: String) {
    }

    private fun onAuthorizationSuccess(success: String?) {
    }

    private fun onValidationError(validationError:OTPConfirm) {
    }
}
