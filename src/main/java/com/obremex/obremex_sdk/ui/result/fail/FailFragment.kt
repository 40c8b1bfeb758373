/*
 * Shows a payment failure screen. It reads the message and the retry option from its arguments
 * into FailViewModel and binds them to the fail layout.
 */
package com.obremex.obremex_sdk.ui.result.fail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.PaymentMethodFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import app.ui.binding.FailResultBinding
import fail.FailResultViewModel as FailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FailFragment : PaymentMethodFragment<FailViewModel, FailResultBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Koin-resolved view model is assigned before super.onCreate runs.
        val failViewModel: FailViewModel by viewModel()
        viewModel = failViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built straight from the inflated view rather than through
        // DataBindingUtil.
        viewBinding = FailResultBinding(
            inflater.inflate(
                R.layout.obremex_sdk_fragment_fail,
                container,
                false
            )
        )
        viewBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            failFragment = this@FailFragment
        }
        viewBinding.apply {
            viewModel = (this@FailFragment).viewModel
        }
        // The message is null when there are no arguments or when "errorText" is missing.
        viewModel.errorMessage = arguments?.getString("errorText")
        // getBoolean defaults to true, so only an explicit false hides the retry button and sets
        // failScreenResultType to 0. In every other case failScreenResultType keeps its existing
        // value.
        if (arguments?.getBoolean("showTryAgain", true) == false) {
            viewBinding.retryButton.visibility = View.GONE
            viewModel.failScreenResultType = 0
        }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        glide = Glide.with(view)
    }

}
