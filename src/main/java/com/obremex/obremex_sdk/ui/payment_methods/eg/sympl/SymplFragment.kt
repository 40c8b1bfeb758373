/*
 * Sets up the Sympl screen. It builds the view model before the base onCreate, binds it and the
 * fragment to the inflated layout, and in onViewCreated checks its arguments for a payment method.
 * When that key is present the method returns early and starts nothing else here. Otherwise it
 * ends the flow with an error through the result callback.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.sympl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.payment.sympl.SymplViewModel
import app.ui.binding.BaseSymplBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.BaseSdkFragment
import app.util6.finishWithError

class SymplFragment :
    BaseSdkFragment<SymplViewModel, BaseSymplBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        vm = viewModel<SymplViewModel>().value
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.obremex_sdk_fragment_sympl, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.apply {
            fragment = this@SymplFragment
            viewModel = vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewController = androidx.navigation.Navigation.findNavController(view)

        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            val paymentMethod:PaymentMethod? = args.getParcelable("payment_method")
            return
        }
        // Reached only when the arguments are null or lack the payment_method key.
        finishWithError(resultCallback)
    }


}
