package com.obremex.obremex_sdk.ui.payment_methods.pk.nift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.NiftBinding
import app.ui.binding.NiftFragmentBinding
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import utils.handleMissingArguments
import initlambdas.ViewModelInitLambda
import lazies.LazyFactory
import lazymode.LazyMode
import app.placeholder2.PlaceholderViewModel
import app.speech.ProviderLambda
import ui.header.BaseSdkFragment

/**
 * NIFT screen backed by PlaceholderViewModel. It starts no state collectors.
 */
class NiftFragment : BaseSdkFragment<PlaceholderViewModel, NiftBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model has to be in place before the base fragment is created
        val providerLambda = ProviderLambda(this, 1)
        viewModel = LazyFactory.create(LazyMode.NONE, ViewModelInitLambda(14, this, providerLambda)).value as PlaceholderViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = androidx.databinding.f_2.a.b(
            R.layout.obremex_sdk_fragment_nift,
            inflater.inflate(R.layout.obremex_sdk_fragment_nift, container, false)
        ) as NiftBinding
        // Using the view lifecycle stops binding updates once the view is destroyed, even while
        // the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        (binding as NiftFragmentBinding).fragment = this
        (binding as NiftFragmentBinding).viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)
        val arguments = arguments
        // When the argument is present, setup ends here. Only the missing case reaches
        // handleMissingArguments.
        if (arguments != null && arguments.containsKey("payment_method")) {
            val parcelable = arguments.getParcelable<PaymentMethod>("payment_method")
            return
        }
        // Reached when the arguments are null or lack "payment_method".
        handleMissingArguments(sdkViewModel)
    }
}
