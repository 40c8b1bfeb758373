/*
 * Hosts the valU payment screen. It creates its view model ahead of the base onCreate, binds it to
 * the layout, and reads an optional payment method from the arguments. Once the view exists, it
 * forwards view events and starts three coroutines, one for each kind of view model result, each
 * running only while the view is ready. A missing payment_method key ends the flow with an error,
 * but the collectors are still started.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.valu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.payment.valu.ValuLoadCoroutine
import app.payment.valu.ValuPaymentViewModel
import app.ui.binding.ValuPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.BaseSdkFragment
import app.util6.collectOnReady
import app.util6.collectViewEvents
import app.util6.finishWithError

class PayValuFragment :
    BaseSdkFragment<ValuPaymentViewModel, ValuPaymentBinding>() {
    /**
     * Nullable rather than lateinit, so a null or absent argument leaves it null instead of
     * throwing when read.
     */
    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        vm = viewModel<ValuPaymentViewModel>().value
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.obremex_sdk_fragment_pay_valu, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.apply {
            fragment = this@PayValuFragment
            viewModel = vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewController = androidx.navigation.Navigation.findNavController(view)
        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            // There is no !! here, so a stored null is kept as is.
            paymentMethod = args.getParcelable("payment_method")
        } else {
            finishWithError(resultCallback)
        }

        collectViewEvents(vm.viewEvents)
        // The plans (to the options screen), a refused number's message and a failure's text, each
        // to its handler (ValuLoadCoroutine), while the view is ready.
        collectOnReady { ValuLoadCoroutine(this@PayValuFragment, 2).run() }
        collectOnReady { ValuLoadCoroutine(this@PayValuFragment, 1).run() }
        collectOnReady { ValuLoadCoroutine(this@PayValuFragment, 0).run() }
    }
}
