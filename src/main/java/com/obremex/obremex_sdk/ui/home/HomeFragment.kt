/*
 * Shows the home list of payment methods taken from the shared state's retrieved intention. The
 * "google-pay" entry is removed from that list and shown instead as the Google Pay button and
 * banner, and it is stored on the activity-scoped GooglePayViewModel. onCreate supplies a
 * fragment-scoped ViewModelState before super.onCreate, onCreateView builds the binding and the
 * list, and onViewCreated resets the state and starts the observers.
 */
package com.obremex.obremex_sdk.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.wallet.button.ButtonOptions
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.google_pay.GooglePaymentDataRequest

import app.store2.StoreActionLambda
import app.ui.widgets.PaymentOptionsAdapter
import ui.header.BaseSdkFragment
import ui.header.HeaderData
import app.ui.binding.HomeFragmentBinding
import common.FragmentExtensions
import app.suspend.GooglePayViewModel
import app.home.callbacks.HomeObserveSuspendLambda
import app.home.callbacks.MultiCallbackAdapter
import app.home.callbacks.ViewModelState
import app.dispatch9.ActionClickListener
import app.common3.BranchingSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeFragment : BaseSdkFragment<ViewModelState, HomeFragmentBinding>() {

    /**
     * Activity-scoped, so this is the same instance as ObremexSdkActivity.cardViewModel.
     */
    val sharedViewModel: GooglePayViewModel by activityViewModel()

    /**
     * Registered at construction, because registering after the fragment has started throws.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MultiCallbackAdapter(this, 0))

    override fun onCreate(bundle: Bundle?) {
        // Fragment-scoped, so each HomeFragment gets its own state, which is separate from the
        // activity's view models.
        val viewModel: ViewModelState by lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(this)[ViewModelState::class.java]
        }
        initViewModel(viewModel)
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        //Init view and binding adapters
        initBinding(
            DataBindingUtil.inflate<HomeFragmentBinding>(
                inflater,
                R.layout.obremex_sdk_fragment_home,
                viewGroup,
                false
            )
        )
        requireBinding().setLifecycleOwner(viewLifecycleOwner)
        requireBinding().setFragment(this)
        requireBinding().setViewModel(requireViewModel())
        // The header reads the app name and logo the activity copied from its intent extras.
        requireViewModel().headerData =
            HeaderData(sharedState().appName, sharedState().appLogo, false)

        // The filter has side effects: every "google-pay" entry reveals the button and banner and
        // overwrites googlePayMethod. For example, [card, google-pay, cash] gives the adapter
        // [card, cash] and shows the button.
        val paymentMethods =
            sharedState().retrieveIntentionResponse.paymentMethods.filter { paymentMethod ->
                if (paymentMethod.name == "google-pay") {
                    requireBinding().payButton.visibility = View.VISIBLE
                    requireBinding().includedBanner.extraView.visibility = View.VISIBLE
                    sharedViewModel.googlePayMethod = paymentMethod
                }
                paymentMethod.name != "google-pay"
            }
        requireBinding().recyclerView.adapter =
            PaymentOptionsAdapter(ArrayList(paymentMethods), StoreActionLambda(this, 17))
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())

        //Init google pay button
        requireBinding().payButton.initialize(
            ButtonOptions.newBuilder()
                .setButtonType(6)
                .setAllowedPaymentMethods(
                    GooglePaymentDataRequest.allowedPaymentMethods.toString()
                ).build()
        )
        requireBinding().payButton.setOnClickListener(ActionClickListener(this, 2))
        return requireBinding().root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        //Data flow handling
        requireViewModel().state.value = null
        // Loading is observed from the shared Google Pay view model, not from this fragment's own
        // state.
        FragmentExtensions.observeState(this, sharedViewModel.loading)
        FragmentExtensions.launchOnStarted(this, HomeObserveSuspendLambda(this, 0))
        lifecycleScope.launch(block = BranchingSuspendLambda(this, 0, 20) as suspend CoroutineScope.() -> Unit)
        FragmentExtensions.launchOnStarted(this, HomeObserveSuspendLambda(this, 1))
        FragmentExtensions.launchOnStarted(this, HomeObserveSuspendLambda(this, 2))
    }
}
