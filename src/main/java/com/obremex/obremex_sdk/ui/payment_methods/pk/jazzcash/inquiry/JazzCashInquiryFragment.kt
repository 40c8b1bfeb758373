/*
 * Runs an inquiry screen for a payment method. The view model comes from Koin in onCreate, and
 * onCreateView binds the layout to this fragment and the view model. onViewCreated checks for the
 * "payment_method" argument, then collects state and starts three observers.
 */
package com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.inquiry

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.JazzCashInquiryBinding
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import utils.collectState
import utils.handleMissingArguments
import utils.launchCollector
import app.flow5.observeErrorText
import app.flow5.observeStringResource
import app.flow5.observeJazzCashResponse
import jazzcashinquiry.JazzCashInquiryViewModel
import ui.header.BaseSdkFragment

class JazzCashInquiryFragment : BaseSdkFragment<JazzCashInquiryViewModel, JazzCashInquiryBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model has to be in place before the base fragment is created
        val screenViewModel: JazzCashInquiryViewModel by viewModel()
        // Reading the delegate resolves the Koin view model now, scoped to this fragment, rather
        // than on first use.
        viewModel = screenViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.bind<JazzCashInquiryBinding>(inflater.inflate(R.layout.obremex_sdk_fragment_jazz_cash_inquiry, container, false))!!
        // viewLifecycleOwner ties layout observation to the view, so it stops when the view is
        // destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // The layout names this variable mViewModel, so renaming it in the layout means changing
        // this setter.
        binding.mViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)
        val arguments = arguments
        // A missing bundle or key is reported through handleMissingArguments. State collection and
        // the collectors below still start in both cases.
        if (arguments != null && arguments.containsKey("payment_method")) {
            val parcelable = arguments.getParcelable<PaymentMethod>("payment_method")
        } else {
            handleMissingArguments(sdkViewModel)
        }

        collectState(viewModel.stateFlow)

        // Three collectors are started, with indices 0 to 2.
        // The three collectors of app.flow5.InquiryCoroutine, each in its own coroutine.
        launchCollector { observeErrorText() }
        launchCollector { observeStringResource() }
        launchCollector { observeJazzCashResponse() }
    }
}
