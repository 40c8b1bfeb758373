/*
 * Lets the user pick a valU installment tenure. The view model is seeded with the full total as
 * the financed amount and a limit of 80 percent of the total. The fragment then reads the payment
 * method and mobile number, requests tenures, and shows any tenures passed in with the arguments.
 * Each change of the financed amount restarts a one-second timer that requests tenures again, and
 * every tenures answer rebuilds the grid adapter. Picking a tenure stores it and asks the view
 * model to move to the summary, and the timer is cancelled when the view goes away.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.payment.souhoola.InstallmentsAdapter
import kotlinx.coroutines.flow.collect
import app.valu.options.ValuOptionsCollector
import app.valu.options.ValuOptionsViewModel
import app.ui.binding.ValuOptionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.BaseSdkFragment
import app.util6.collectOnReady
import app.util6.collectViewEvents
import app.util6.finishWithError
import java.util.Timer
import kotlin.concurrent.timerTask

class ValuOptionsFragment :
    BaseSdkFragment<ValuOptionsViewModel, ValuOptionsBinding>() {
    lateinit var paymentMethod: PaymentMethod
    var selectedTenure:Tenure?=null
    /**
     * Replaced on every restart, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var debounceTimer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        vm = viewModel<ValuOptionsViewModel>().value
        super.onCreate(savedInstanceState)
        // Seeds the financed amount with the full total after the base onCreate has run.
        vm.remainingAmount.value = vm.totalAmount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.obremex_sdk_fragment_valu_options, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.apply {
            fragment = this@ValuOptionsFragment
            viewModel = vm
        }
        // For example, a total of 1000 gives a maxAmount of 800.
        vm.maxAmount = vm.totalAmount() * 0.8
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewController = androidx.navigation.Navigation.findNavController(view)
        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            paymentMethod = args.getParcelable("payment_method")!!
        } else {
            finishWithError(resultCallback)
            // Returning here, unlike the other branch, keeps paymentMethod.key below from being
            // read while it is unset.
            return
        }
        // A missing mobileNumber becomes an empty string.
        vm.mobileNumber = arguments?.getString("mobileNumber").orEmpty()
        vm.getTenors(paymentMethod.key)
        (arguments?.let {
            // Tenures passed with the arguments are shown at once. A null result makes showTenures
            // do nothing.
            it.getParcelable<ValuTenuresInquiryResponse>("tenorsKey")
        }as ValuTenuresInquiryResponse?).apply {
            showTenures(this)
        }

        collectViewEvents(vm.viewEvents)
        // Every collected value restarts the timer, so a burst of quick changes leads to only one
        // request.
        collectOnReady { vm.remainingAmount.collect { restartDebounceTimer() } }
        collectOnReady { vm.tenors.collect { showTenures(it) } }
        collectOnReady { vm.loading.collect() }
        collectOnReady { vm.onNavigateToSummary.collect() }
        collectOnReady { vm.error.collect() }
        collectOnReady { vm.status.collect(ValuOptionsCollector(this@ValuOptionsFragment, 5)) }
        collectOnReady { vm.onTenorsError.collect() }

    }

    // Reloads the tenors one second after the last call.
    internal fun restartDebounceTimer() {
        debounceTimer.cancel()
        debounceTimer = Timer()
        // The task runs on the timer's own background thread, not on the main thread.
        debounceTimer.schedule(timerTask { vm.getTenors(paymentMethod.key) }, 1000)
    }

    override fun onDestroyView() {
        // Stops a pending tenures request from firing after the view is gone.
        debounceTimer.cancel()
        super.onDestroyView()
    }

    fun showTenures(it:ValuTenuresInquiryResponse?){
        it?.apply {
            // Without a tenure list, the grid keeps its current adapter.
            if (this.tenureList != null) {
                val adapter =
                    InstallmentsAdapter(tenureList, requireContext(), { tenure ->
                        selectedTenure = tenure as Tenure
                        vm.navigateToSummary(tenure)
                    },1,)
                binding.optionsGrid.adapter = adapter
            }
        }
    }

}
