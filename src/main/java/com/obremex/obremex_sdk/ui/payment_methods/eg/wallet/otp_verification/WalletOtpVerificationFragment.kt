/*
 * Sets up the wallet OTP screen with an AnalyticsReporter view model from Koin, a data-bound
 * layout that receives only the fragment itself, and a Glide manager for the view. It reads no
 * arguments and collects no flows.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import app.ui.binding.WalletOtpVerificationFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.base.AnalyticsReporter

internal class WalletOtpVerificationFragment :
    BaseSdkFragment<AnalyticsReporter, WalletOtpVerificationFragmentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class finds viewModel assigned.
        val otpViewModel: AnalyticsReporter by viewModel()
        viewModel = otpViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_wallet_otp_verification,
            container, false
        )
        // Lets bound LiveData stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide loads made through requestManager follow this view's lifecycle.
        requestManager = Glide.with(view)
    }
}
