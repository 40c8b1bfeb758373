/*
 * Runs the OTP step for this payment method. onCreate takes the view model from Koin, and
 * onCreateView binds the layout to the fragment and the view model. onViewCreated reads the
 * payment method, transaction reference and mobile number from the arguments. Events are observed
 * and the OTP and view action flows are collected only once a mobile number is present.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import ui.header.HeaderData
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.ValuOtpVerificationFragmentBinding
import extensions.collectFlow
import utils.handleMissingArgs
import utils.observeEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.valu.otp.ValuOtpViewModel

internal class ValuOtpVerificationFragment :
    BaseSdkFragment<ValuOtpViewModel, ValuOtpVerificationFragmentBinding>() {

    lateinit var transactionReference: String
    lateinit var paymentMethod: PaymentMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Koin delegate is lazy, so reading it here resolves the view model; it is assigned
        // before super.onCreate so the base class already finds it set.
        val valuOtpViewModel: ValuOtpViewModel by viewModel()
        viewModel = valuOtpViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.obremex_sdk_fragment_valu_otp_verification,
            container, false
        )
        // Ties bound observers to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        viewModel.headerData = HeaderData(
            headerArgs.appName,
            headerArgs.logo,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide requests started through this manager follow the view's lifecycle.
        requestManager = Glide.with(view)

        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            // When payment_method is present, both lookups must return values; a null from either
            // throws at the !!.
            paymentMethod = args.getParcelable<PaymentMethod>("payment_method")!!
            transactionReference = args.getString("transactionReference")!!
        } else {
            handleMissingArgs(navigationCallback)
        }

        // This runs on both branches. A missing mobileNumber, or a null arguments bundle, is
        // reported once through handleMissingArgs and setup stops here.
        val mobileNumber = arguments?.getString("mobileNumber")
        if (mobileNumber == null) {
            if (args != null && args.containsKey("payment_method")) handleMissingArgs(navigationCallback)
            return
        }
        viewModel.mobileNumber = mobileNumber
        observeEvents(viewModel.events)
        collectFlow(collectValuOtpAction())
        collectFlow(collectViewAction())
    }
}
