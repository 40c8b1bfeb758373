/*
 * Shows the Tamara checkout form and validates the email and mobile fields whenever one of them
 * loses focus. onCreate resolves TamaraViewModel through Koin before the base class runs, and
 * onCreateView binds the layout to this fragment and that view model. onViewCreated links the
 * phone field to the country picker and stores the "payment_method" argument, or takes the
 * fallback when it is absent. It then collects four view-model flows and listens for a web view
 * result, which leads to transaction verification or to the failure screen.
 */
package com.obremex.obremex_sdk.ui.payment_methods.uae.tamara

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.TamaraPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.BaseSdkFragment
import tamara.TamaraResultCollector
import tamara.TamaraViewModel
import utils.handleMissingPaymentMethod
import utils.launchInLifecycle
import utils.observeNetworkError

class TamaraFragment : BaseSdkFragment<TamaraViewModel, TamaraPaymentBinding>() , View.OnFocusChangeListener {

    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is set before super.onCreate, so it is already assigned while the base
        // onCreate runs.
        val tamaraViewModel: TamaraViewModel by viewModel()
        viewModel = tamaraViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the inflated layout is not a data-binding layout.
        viewBinding = DataBindingUtil.bind<TamaraPaymentBinding>(inflater.inflate(R.layout.obremex_sdk_fragment_tamara, container, false))!!
        viewBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            tamaraFragment = this@TamaraFragment
        }
        viewBinding.apply {
            // The layout and the fragment share one view model instance.
            tamaraViewModel = this@TamaraFragment.viewModel
        }
        return viewBinding.root
    }

    /***
     * Focus Change
     * ***/
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // Nothing happens when a field gains focus; errors are updated only when focus leaves.
        if (!hasFocus) {
            // The cast throws for a view that is not an EditText; only the email and phone fields
            // register this listener.
            val view = v as EditText
            /***
             * Email
             * ***/
            if (view == viewBinding.inputLayout.editText) {
                viewBinding.emailError.visibility =
                    when (viewModel.isValidEmail(view.text.toString())) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
                return
            }
            /***
             * Mobile number
             * ***/
            if (view == viewBinding.phoneEdit) {
                viewBinding.mobileNumberError.visibility =
                    when (view.text.isEmpty() || !viewBinding.countryPicker.isValidFullNumber()) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.inputLayout.editText.onFocusChangeListener = this
        viewBinding.phoneEdit.onFocusChangeListener = this
        glide = Glide.with(view)
        // No country is preset here, so the picker keeps its own default country.
        viewBinding.countryPicker.registerCarrierNumberEditText(viewBinding.phoneEdit)

        val args = arguments
        // Without a bundle or without the key, the fallback runs. A key holding null still leaves
        // paymentMethod null.
        if (args != null && args.containsKey("payment_method")) {
            paymentMethod = args.getParcelable("payment_method")
            // The method is only stored; the view model is just read here
            paymentMethod?.let { viewModel }
        } else {
            handleMissingPaymentMethod(paymentMethodFallback)
        }
        observeNetworkError(viewModel.networkErrorCallback)
        // Each of the four flows gets its own collector, tagged 0 to 3, and each collection is
        // bound to this fragment's lifecycle.
        launchInLifecycle { viewModel.dataState.collect(TamaraResultCollector(this@TamaraFragment, 0)) }
        launchInLifecycle { viewModel.currentDisplay.collect(TamaraResultCollector(this@TamaraFragment, 1)) }
        launchInLifecycle { viewModel.navigationEvents.collect(TamaraResultCollector(this@TamaraFragment, 2)) }
        launchInLifecycle { viewModel.retryStatus.collect(TamaraResultCollector(this@TamaraFragment, 3)) }

        // Only the exact string "success" starts verification; any other result, including a
        // missing one, navigates to the failure screen.
        this.setFragmentResultListener("WebViewResultRequestKey"){ _, bundle ->
            val result = bundle.getString("WebViewResult")
            if (result == "success") {
                viewModel.startLoadingWithListener {
                    // requireView() throws if the view is gone when the loading callback fires.
                    viewModel.verifyTrx(requireView())
                }
            } else {
                val errorMessage = bundle.getString("WebViewErrorMessage")
                val action =
                    TamaraFragmentDirections.actionTamaraFragmentToFailFragment(errorMessage, true)
                findNavController().navigate(action)
            }
        }

    }
}
