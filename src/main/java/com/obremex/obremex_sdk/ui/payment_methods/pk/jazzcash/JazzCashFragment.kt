/*
 * Hosts a payment screen. onCreate resolves the view model through Koin, and onCreateView binds
 * the layout to this fragment and that view model. onViewCreated then reads the "payment_method"
 * argument, collects the view model state and launches four collectors. Because of this order,
 * viewModel is set before binding, and the binding exists before the collectors start.
 */
package com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.JazzCashBinding
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import utils.collectState
import utils.handleMissingArguments
import utils.launchCollector
import app.payment.jazzcash.JazzCashCollectorLambda
import app.payment.jazzcash.JazzCashViewModel
import ui.header.BaseSdkFragment

class JazzCashFragment : BaseSdkFragment<JazzCashViewModel, JazzCashBinding>() {
    /**
     * Public field with no accessors. It is null until onViewCreated finds the argument, and it
     * stays null if the bundle lacks the key.
     */
    @JvmField
    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model has to be in place before the base fragment is created
        val screenViewModel: JazzCashViewModel by viewModel()
        viewModel = screenViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching, since the fragment manager adds the returned
        // view. The !! throws if bind returns null.
        binding = DataBindingUtil.bind<JazzCashBinding>(inflater.inflate(R.layout.obremex_sdk_fragment_jazz_cash, container, false))!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)
        val arguments = arguments
        if (arguments != null && arguments.containsKey("payment_method")) {
            paymentMethod = arguments.getParcelable("payment_method")
        } else {
            handleMissingArguments(sdkViewModel)
        }

        collectState(viewModel.stateFlow)

        // Separate launches are needed because collecting an open flow suspends. A single block
        // would never reach the later collectors.
        launchCollector { JazzCashCollectorLambda(this@JazzCashFragment, 0)() }
        launchCollector { JazzCashCollectorLambda(this@JazzCashFragment, 1)() }
        launchCollector { JazzCashCollectorLambda(this@JazzCashFragment, 2)() }
        launchCollector { JazzCashCollectorLambda(this@JazzCashFragment, 3)() }
    }
}
