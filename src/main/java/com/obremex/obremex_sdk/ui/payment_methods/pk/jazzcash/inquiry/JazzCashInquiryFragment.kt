package com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.inquiry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.JazzCashInquiryBinding
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import dispatch.DispatchLambda
import fragmentutil.collectState
import utils.handleMissingArguments
import utils.launchCollector
import app.flow5.InquiryCoroutine
import jazzcashinquiry.JazzCashInquiryViewModel
import lazies.LazyFactory
import lazymode.LazyMode
import producers.ViewModelOwnerLambda
import ui.header.BaseSdkFragment

/**
 * Inquiry screen for JazzCash. Unlike JazzCashFragment, it keeps no paymentMethod field.
 */
class JazzCashInquiryFragment : BaseSdkFragment<JazzCashInquiryViewModel, JazzCashInquiryBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model has to be in place before the base fragment is created
        val ownerLambda = ViewModelOwnerLambda(this, 18)
        viewModel = LazyFactory.create(LazyMode.NONE, DispatchLambda(23, this, ownerLambda)).value as JazzCashInquiryViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = androidx.databinding.f_2.a.b(
            R.layout.obremex_sdk_fragment_jazz_cash_inquiry,
            inflater.inflate(R.layout.obremex_sdk_fragment_jazz_cash_inquiry, container, false)
        ) as JazzCashInquiryBinding
        // Using the view lifecycle stops binding updates once the view is destroyed, even while
        // the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // In this layout the view model variable is named mViewModel, not viewModel.
        binding.mViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)
        val arguments = arguments
        // Null arguments and a missing key both go to handleMissingArguments. Setup below still
        // runs in either case.
        if (arguments != null && arguments.containsKey("payment_method")) {
            val parcelable = arguments.getParcelable<PaymentMethod>("payment_method")
        } else {
            handleMissingArguments(sdkViewModel)
        }

        // State collection begins before the three indexed collectors are launched.
        collectState(viewModel.stateFlow)

        // Three collectors are started, with indices 0 to 2.
        launchCollector(InquiryCoroutine(this, null, 0))
        launchCollector(InquiryCoroutine(this, null, 1))
        launchCollector(InquiryCoroutine(this, null, 2))
    }
}
