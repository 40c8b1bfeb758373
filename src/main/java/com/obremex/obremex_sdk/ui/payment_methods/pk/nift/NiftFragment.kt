/*
 * Sets up a payment screen with no observers. onCreate resolves a PlaceholderViewModel through
 * Koin, onCreateView binds the layout through NiftFragmentBinding, and onViewCreated only checks
 * the "payment_method" argument.
 */
package com.obremex.obremex_sdk.ui.payment_methods.pk.nift

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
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
import app.placeholder2.PlaceholderViewModel
import ui.header.BaseSdkFragment

class NiftFragment : BaseSdkFragment<PlaceholderViewModel, NiftBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model has to be in place before the base fragment is created
        val screenViewModel: PlaceholderViewModel by viewModel()
        viewModel = screenViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bind is typed as NiftBinding, but the layout variables are reached by casting to
        // NiftFragmentBinding. That cast throws ClassCastException if the bound object is not that
        // type, and the !! throws if bind returns null.
        binding = DataBindingUtil.bind<NiftBinding>(inflater.inflate(R.layout.obremex_sdk_fragment_nift, container, false))!!
        binding.lifecycleOwner = viewLifecycleOwner
        (binding as NiftFragmentBinding).fragment = this
        (binding as NiftFragmentBinding).viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(view) ties image loads to the lifecycle of whatever holds this view.
        requestManager = Glide.with(view)
        val arguments = arguments
        // Returning early means handleMissingArguments runs only when the bundle is null or lacks
        // the key.
        if (arguments != null && arguments.containsKey("payment_method")) {
            val parcelable = arguments.getParcelable<PaymentMethod>("payment_method")
            return
        }
        handleMissingArguments(sdkViewModel)
    }
}
