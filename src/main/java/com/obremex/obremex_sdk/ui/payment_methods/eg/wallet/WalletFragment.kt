/*
 * Shows the wallet payment page. The view model is set from Koin in onCreate, and the layout is
 * bound in onCreateView. onViewCreated copies the payment method from the arguments into the view
 * model, observes events and collects the wallet and view action flows, then listens for the
 * wallet page's result.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import ui.header.BaseSdkFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.WalletFragmentBinding
import extensions.collectFlow
import utils.handleMissingArgs
import utils.observeEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.wallet.WalletViewModel

internal class WalletFragment : BaseSdkFragment<WalletViewModel, WalletFragmentBinding>() {

    private var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the base class finds the view model already set; the
        // lazy Koin delegate resolves on this read.
        val walletViewModel: WalletViewModel by viewModel()
        viewModel = walletViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.obremex_sdk_fragment_wallet,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.walletFragment = this
        binding.walletViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestManager = Glide.with(view)

        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            paymentMethod = args.getParcelable<PaymentMethod>("payment_method")
            // A key that is present with a null value throws at the !!; when the key is missing,
            // the view model's value is not set here.
            viewModel.paymentMethod.value = paymentMethod!!
        } else {
            handleMissingArgs(navigationCallback)
        }

        // These run on both branches, so the flows are collected even after missing arguments were
        // reported.
        observeEvents(viewModel.events)
        collectFlow(collectWalletAction())
        collectFlow(collectViewAction())
        // The wallet page's result (its transaction) opens the success or fail screen. The key must match the
        // one the sender uses. Registering again on a recreated view replaces the earlier listener
        // for the key.
        setFragmentResultListener(
            "WebViewResultRequestKey"
        ) { key: String, bundle: Bundle ->
            app.checkout.address.DispatchingLambda(this, 19)(key, bundle)
        }
    }
}
