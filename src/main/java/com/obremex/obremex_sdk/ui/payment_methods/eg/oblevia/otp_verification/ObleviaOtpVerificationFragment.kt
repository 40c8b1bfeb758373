/*
 * Shows the Oblevia OTP verification screen. It binds a Koin-provided ObleviaOtpViewModel to a
 * data-bound layout and reads the payment method, transaction reference and mobile number from the
 * fragment arguments. It then reacts to the view model's flows. A verified OTP opens the payment
 * result screen with a success response, an unverified one shows its message as an error, and a
 * successful resend shows its message as info. onCreate must assign viewModel before onCreateView
 * binds it and stores header data on it.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import ui.header.HeaderData
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.ObleviaOtpVerificationFragmentBinding
import oblevia.otp.ObleviaOtpViewModel
import kotlinx.coroutines.flow.first
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.handleError
import utils.launchCollector
import utils.launchInLifecycle
import utils.observeState

class ObleviaOtpVerificationFragment :
    BaseSdkFragment<ObleviaOtpViewModel, ObleviaOtpVerificationFragmentBinding>() {
    /**
     * Assigned only when the arguments contain "payment_method"; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethod: PaymentMethod

    /**
     * Taken from the "transactionReference" argument, and only on the same branch as
     * paymentMethod.
     */
    lateinit var transactionReference:String

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Koin delegate resolves the view model when it is read on the next line, and
        // viewModel is assigned before super.onCreate so the base class's onCreate already sees
        // it.
        val obleviaViewModel: ObleviaOtpViewModel by viewModel()
        viewModel = obleviaViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // system attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_oblevia_otp_verification,
            container,
            false
        )
        binding.fragment = this
        // Bound views follow the view's lifecycle rather than the fragment's, so they stop
        // updating after the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.obleviaViewModel = viewModel
        viewModel.headerData = HeaderData(headerArgs.title, headerArgs.subtitle, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Searches this view and its parents for a NavController and throws IllegalStateException
        // if there is none.
        navController = androidx.navigation.Navigation.findNavController(view)

        // Read the payment method, transaction reference and mobile number from the arguments
        arguments.let {
            // let is called without ?., so it may be null; the check sends both a missing bundle
            // and a bundle without "payment_method" to handleError.
            if (it != null && it.containsKey("payment_method")) {
                paymentMethod = it.getParcelable("payment_method")!!
                transactionReference = it.getString("transactionReference")!!
                // All three reads use !!, so a missing "transactionReference" or "mobileNumber"
                // throws NullPointerException instead of reaching handleError.
                viewModel.mobileNumber = arguments?.getString("mobileNumber")!!
            } else{
                handleError(invalidParamsError)
            }
        }

        observeState(viewModel.events)
        // The loan's failure (the fail screen) and its answer (the success screen, or why the code was refused).
        for (kind in 0..1) launchInLifecycle { oblevia.otp.OtpVerificationCoroutine(this@ObleviaOtpVerificationFragment, kind).run() }

        launchCollector {
            // Every emission is processed for as long as the collector runs.
            viewModel.otpVerified.collect { event ->
                val result = event.getContentIfNotHandled()
                // A null or non-Success result fails this check, so nothing is shown for it.
                if (result is ApiResult.Success){
                    val data = (result as ApiResult.Success).data
                    // isOtpVerified is force-unwrapped, so a null flag throws; true navigates on,
                    // and false shows the response's message as an error.
                    if (data.isOtpVerified!!)
                        onVerificationSuccess(success =  data.message)
                    else
                        onValidationError(validationError =  data)
                }
                true
            }
        }
        launchCollector {
            // As above, every resend event is handled. An error result shows nothing.
            viewModel.resendOtp.collect { event ->
                event.getContentIfNotHandled()?.let {
                    when (val result = it) {
                        is ApiResult.Success -> {

                            // The message is shown only while context is non-null, that is, while
                            // the fragment is attached.
                            result.data.message.let { context?.showInfoMessage(it) }
                        }

                        is ApiResult.Error -> {
                        }
                    }
                }
                true
            }
        }
    }

    private fun onVerificationSuccess(success: String?) {
        // Sends the server message with isSuccess = true to the payment result screen through the
        // action from this screen.
        navigateNext(ObleviaOtpVerificationFragmentDirections.actionObleviaOtpVerificationFragmentToPaymentResultFragment(
            TransactionMoreResponse(message = success, isSuccess = true)))
    }

    private fun onValidationError(validationError: OtpVerificationResponse) {
        // A null message is shown as an empty error.
        context?.showErrorMessage(validationError.message.orEmpty())
    }


}
