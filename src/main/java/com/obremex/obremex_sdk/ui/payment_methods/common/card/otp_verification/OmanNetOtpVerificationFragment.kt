/*
 * Shows the OmanNet OTP verification screen and, once the view exists, starts two OtpSubmitJob
 * coroutines tied to the fragment's lifecycle. The view model is bound before super.onCreate, and
 * the layout is inflated with this fragment as its binding variable. The payment id and payment
 * method are read from the arguments in onViewCreated, before the state observer and the jobs
 * start.
 */
package com.obremex.obremex_sdk.ui.payment_methods.common.card.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.OmanNetOtpVerificationBinding
import utils.checkArgs
import utils.launchInLifecycle
import utils.observeState
import org.koin.androidx.viewmodel.ext.android.viewModel
import obremex.otp.OtpSubmitJob
import obremex.otp.OmanNetOtpViewModel

internal class OmanNetOtpVerificationFragment : BaseSdkFragment<OmanNetOtpViewModel, OmanNetOtpVerificationBinding>() {

    var paymentId: String? = null
    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val otpViewModel: OmanNetOtpViewModel by viewModel()
        bindViewModel(otpViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindView(
            DataBindingUtil.inflate<OmanNetOtpVerificationBinding>(
                inflater,
                R.layout.obremex_sdk_fragment_oman_net_otp_verification,
                container,
                false
            )
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = androidx.navigation.Navigation.findNavController(view)
        // If arguments are absent, both paymentId and paymentMethod stay null.
        arguments?.let { arguments ->
            paymentId = arguments.getString("payment_id") ?: ""
            // Without payment_method, checkArgs receives the shared flow view model and
            // paymentMethod stays null.
            if (!arguments.containsKey("payment_method")) checkArgs(this, sdkFlowViewModel)
            else paymentMethod = arguments.getParcelable("payment_method")
        }
        observeState(this, viewModel.uiState)
        // The two jobs differ only in their index, 0 and 1, and each runs in its own
        // lifecycle-scoped coroutine.
        launchInLifecycle { OtpSubmitJob(this@OmanNetOtpVerificationFragment, 0).run() }
        launchInLifecycle { OtpSubmitJob(this@OmanNetOtpVerificationFragment, 1).run() }
    }
}
