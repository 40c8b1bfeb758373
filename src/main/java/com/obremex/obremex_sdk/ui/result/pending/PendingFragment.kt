/*
 * Shows the pending payment screen, or, when the main view model disables that screen, immediately
 * reports a pending result to the SDK listener and closes the activity. onCreateView copies the
 * message, the internet-issue flag, the payment method and an integer argument into
 * PaymentViewModel. onViewCreated registers a network callback that onDestroyView unregisters, and
 * starts collecting three view-model flows alongside the network-error observer.
 */
package com.obremex.obremex_sdk.ui.result.pending

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.PaymentMethodFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import app.ui.binding.PendingResultBindingImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.ui.PaymentViewModel
import app.payment.ui.PendingNetworkCallback
import app.payment.ui.PendingResultHandler
import utils.launchInLifecycle
import utils.observeNetworkError

class PendingFragment : PaymentMethodFragment<PaymentViewModel, PendingResultBindingImpl>() {

    /**
     * Both lateinit fields are set only in onViewCreated; reading either one earlier throws.
     */
    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkCallback: PendingNetworkCallback

    /***
     * Canceling Pending Fragment
     * ***/
    fun finishActivity() {
        // The cast throws if this fragment is hosted by any activity other than ObremexSdkActivity.
        val activity = (requireActivity()) as ObremexSdkActivity
        // Throws if the SDK listener was never set. The host learns that the payment is still pending, with the screen's message.
        ObremexSdkActivity.obremexSdkListener.onSdkResult(hashMapOf("success" to false, "pending" to true, "data.message" to viewModel.errorMessage.orEmpty()))
        // The activity finishes only after the listener has been given the result.
        activity.finish()
    }

    /***
     * onCreate
     * ***/
    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is assigned before super.onCreate so that it is set while the base onCreate
        // runs.
        val pendingViewModel: PaymentViewModel by viewModel()
        viewModel = pendingViewModel
        super.onCreate(savedInstanceState)
        // The check runs after super.onCreate because mainViewModel is read here. Finishing the
        // activity at this point skips the pending screen entirely.
        if (!mainViewModel.showPendingScreen) {
            finishActivity()
        }
    }

    /***
     * onCreateView
     * ***/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PendingResultBindingImpl.bind(
            inflater.inflate(
                R.layout.obremex_sdk_fragment_pending,
                container,
                false
            )
        )
        viewBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@PendingFragment
        }
        viewBinding.apply {
            viewModel = (this@PendingFragment).viewModel
        }
        // With no arguments, all four of these values become null. isProcessing is false only when
        // the bundle exists but "internet_issue" is absent.
        viewModel.errorMessage = arguments?.getString("pendingText")
        viewModel.isProcessing = arguments?.getBoolean("internet_issue", false)
        viewModel.selectedMethod = arguments?.getParcelable("payment_method")
        // getInt returns 0 when "transaction_id" is missing from an existing bundle.
        viewModel.retryCount = arguments?.getInt("transaction_id")
        return viewBinding.root
    }

    /***
     * onDestroyView
     * ***/
    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated. Without it the callback would stay
        // registered after the view is gone.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /***
     * onViewCreated
     * ***/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        glide = Glide.with(view)
        // The service is looked up on every view creation, so the field always matches the current
        // view.
        connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The connection's callback (as PendingCoroutine's kind 0 registers it), which onDestroyView unregisters.
        networkCallback = PendingNetworkCallback(this, 0)
        // An empty NetworkRequest applies no capability filter.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        // Each collection runs through launchInLifecycle, so it is tied to this fragment. The two
        // result handlers are tagged 0 and 1.
        launchInLifecycle { viewModel.go.collect(PendingResultHandler(this@PendingFragment, 0)) }
        observeNetworkError(viewModel.networkErrorCallback)
        launchInLifecycle { viewModel.statusState.collect(PendingResultHandler(this@PendingFragment, 1)) }
        launchInLifecycle { viewModel.shouldContinueChecking.collect(PendingCheckCollector(this@PendingFragment)) }
    }

}
