/*
 * Shows the EasyPaisa payment page. onCreate takes the view model from Koin, and onCreateView
 * binds the layout to the fragment and the view model. onViewCreated keeps the payment method from
 * the arguments, then observes events and collects four flows: the EasyPaisa, confirm, view and
 * click actions.
 */
package com.obremex.obremex_sdk.ui.payment_methods.pk.easypaisa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.EasyPaisaBinding
import app.payment.easypaisa.EasyPaisaViewModel
import extensions.collectFlow
import utils.handleMissingArgs
import utils.observeEvents
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EasyPaisaFragment : BaseSdkFragment<EasyPaisaViewModel, EasyPaisaBinding>() {

    /**
     * Stays null when the arguments lack payment_method, and is also null if the key is present
     * with a null value.
     */
    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val easyPaisaViewModel: EasyPaisaViewModel by viewModel()
        // Set before super.onCreate so the base class finds it assigned.
        viewModel = easyPaisaViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_easy_paisa,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.easyPaisaFragment = this
        binding.easyPaisaViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestManager = Glide.with(view)

        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            paymentMethod = args.getParcelable<PaymentMethod>("payment_method")
        } else {
            handleMissingArgs(navigationCallback)
        }

        // These run whether or not the arguments were found, after any missing-argument report.
        observeEvents(viewModel.events)
        collectFlow(collectEasyPaisaAction())
        collectFlow(collectConfirmEasyPaisaAction())
        collectFlow(collectViewAction())
        collectFlow(collectClickedAction())
    }

}
