/*
 * Shows the Premium payment method screen. onCreate gets a PremiumViewModel through Koin and
 * assigns it before the base class's onCreate runs. onCreateView inflates the data-bound layout
 * and binds this fragment and the view model to it. onViewCreated finds the NavController and
 * checks that the arguments carry a "payment_method".
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.PremiumFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.PremiumViewModel
import utils.handleError

class PremiumFragment : BaseSdkFragment<PremiumViewModel, PremiumFragmentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val premiumViewModel: PremiumViewModel by viewModel()
        viewModel = premiumViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_premium,
            container,
            false
        )
        // Bound views follow the view's lifecycle, so they stop updating after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.premiumFragment = this
        binding.premiumViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = androidx.navigation.Navigation.findNavController(view)

        arguments.let {
            // let runs without ?., so a null bundle reaches this check; a null bundle or a missing
            // "payment_method" key goes to handleError.
            if (it != null && it.containsKey("payment_method")) {
                it.getParcelable<PaymentMethod>("payment_method")
            } else {
                handleError(invalidParamsError)
            }
        }
    }
}
