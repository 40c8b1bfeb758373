/*
 * Shows the Souhoola transaction summary. The view model is created before the base onCreate and
 * bound to the inflated layout. It is then filled from the arguments with the chosen installments
 * plan, the down payment and the financed amount. After that, the fragment forwards view events
 * and waits for the code-sent signal, which leads to the code screen. If the payment method is
 * missing, the flow ends with an error and the view model is not filled.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.transactionSummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.souhoola3.InstallmentsPlan
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.payment.souhoola.summary.SouhoolaTransactionSummaryViewModel
import kotlinx.coroutines.flow.collect
import androidx.databinding.r_2
import app.ui.binding.SouhoolaTransactionSummaryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.BaseSdkFragment
import app.util6.collectOnReady
import app.util6.collectViewEvents
import app.util6.finishWithError

class SouhoolaTransactionSummaryFragment :
    BaseSdkFragment<SouhoolaTransactionSummaryViewModel, SouhoolaTransactionSummaryBinding>() {
    lateinit var paymentMethod: PaymentMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        vm = viewModel<SouhoolaTransactionSummaryViewModel>().value
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.obremex_sdk_fragment_souhoola_transaction_summary, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.apply {
            fragment = this@SouhoolaTransactionSummaryFragment
            viewModel = vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = androidx.navigation.Navigation.findNavController(view)
        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            paymentMethod = args.getParcelable("payment_method")!!
            // This is read only when payment_method is present. The !! throws if installmentPlans
            // is absent. The two amounts below may be null, since getString returns null for a
            // missing key.
            vm.installmentsPlan = args.getParcelable<InstallmentsPlan>("installmentPlans")!!
            vm.downPayment = args.getString("downPayment")
            vm.financedAmount= args.getString("financedAmount")
        } else {
            finishWithError(resultCallback)
        }

        // View events are collected even after the error branch, because that branch does not
        // return.
        collectViewEvents(vm.viewEvents)
        // The code sent: the code screen opens (r_2 kind 8).
        collectOnReady { vm.fetchUserCodeReady.collect(r_2(this@SouhoolaTransactionSummaryFragment, 8)) }

    }

}
