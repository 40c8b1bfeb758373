/*
 * Builds a payment details screen. Its view model is produced by a lazy initializer in onCreate,
 * its layout is bound through a cast to NiftDetailsFragmentBinding, and onViewCreated only checks
 * for the "payment_method" argument.
 */
package com.obremex.obremex_sdk.ui.payment_methods.pk.nift.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.NiftDetailsBinding
import app.ui.binding.NiftDetailsFragmentBinding
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import utils.handleMissingArguments
import initlambdas.ViewModelInitLambda
import app.base.BaseViewModel
import app.speech.ProviderLambda
import ui.header.BaseSdkFragment

class NiftDetailsFragment : BaseSdkFragment<BaseViewModel, NiftDetailsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model has to be in place before the base fragment is created
        val providerLambda = ProviderLambda(this, 21)
        // The lazy is read immediately with .value, so its initializer runs right here, before
        // super.onCreate. A result that is not a BaseViewModel throws ClassCastException.
        viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitLambda(27, this, providerLambda)).value as BaseViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Here a null from bind fails the cast with an exception, as the !! does in the other
        // screens.
        binding = androidx.databinding.DataBindingUtil.bind<NiftDetailsBinding>(
            inflater.inflate(R.layout.obremex_sdk_fragment_nift_details, container, false)
        ) as NiftDetailsBinding
        // The fragment and viewModel layout variables are reached through
        // NiftDetailsFragmentBinding, so the two casts below throw if the bound object is another
        // type.
        binding.lifecycleOwner = viewLifecycleOwner
        (binding as NiftDetailsFragmentBinding).fragment = this
        (binding as NiftDetailsFragmentBinding).viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)
        val arguments = arguments
        // As in NiftFragment, only a null bundle or a missing key reaches handleMissingArguments.
        if (arguments != null && arguments.containsKey("payment_method")) {
            val parcelable = arguments.getParcelable<PaymentMethod>("payment_method")
            return
        }
        handleMissingArguments(sdkViewModel)
    }
}
