/*
 * Shows the Tabby checkout form and checks the email and mobile fields whenever one of them loses
 * focus. onCreate resolves TabbyViewModel through Koin before the base class runs, and
 * onCreateView binds the layout to this fragment and that same view model. onViewCreated presets
 * the phone country from the session currency and stores the "payment_method" argument, or hands
 * off to the fallback when it is absent. It then collects four view-model flows for the lifetime
 * of the view and waits for a web view result, which leads either to transaction verification or
 * to the failure screen.
 */
package com.obremex.obremex_sdk.ui.payment_methods.uae.tabby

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
import app.ui.binding.TabbyPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.BaseSdkFragment
import app.payment.tabby.TabbyFlowCollector
import app.payment.tabby.TabbyViewModel
import textutils.StringUtils
import utils.handleMissingPaymentMethod
import utils.launchInLifecycle
import utils.observeNetworkError

class TabbyFragment : BaseSdkFragment<TabbyViewModel, TabbyPaymentBinding>() , View.OnFocusChangeListener {

    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigning viewModel before super.onCreate means the field is already set while the base
        // class's onCreate runs.
        val tabbyViewModel: TabbyViewModel by viewModel()
        viewModel = tabbyViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the inflated layout has no data-binding wrapper.
        viewBinding = DataBindingUtil.bind<TabbyPaymentBinding>(inflater.inflate(R.layout.obremex_sdk_fragment_tabby, container, false))!!
        viewBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            tabbyFragment = this@TabbyFragment
        }
        viewBinding.apply {
            // The layout gets the same view model instance that this fragment uses.
            tabbyViewModel = this@TabbyFragment.viewModel
        }
        return viewBinding.root
    }

    /***
     * Focus Change
     * ***/
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // Validation runs only when a field loses focus, so gaining focus never changes an error
        // label.
        if (!hasFocus) {
            // The cast throws for any view that is not an EditText; onViewCreated attaches this
            // listener to the email and phone fields.
            val view = v as EditText
            /***
             * Email
             * ***/
            if (view == viewBinding.inputLayout.editText) {
                // The error label is shown when isValidEmail rejects the text and hidden when it
                // accepts it.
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
                    when {
                        // All three checks must pass to hide the error: the text is non-empty, the
                        // picker accepts the full number, and the text does not start with "0". A
                        // number typed with a leading 0 therefore keeps the error visible whatever
                        // the picker reports.
                        view.text.isNotEmpty() && viewBinding.countryPicker.isValidFullNumber() && !StringUtils.hasPrefix(
                            "0", viewBinding.phoneEdit.text
                        ) -> View.GONE
                        else -> View.VISIBLE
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
        // Only the exact string "SAR" selects "SA"; every other currency, including null, falls
        // through to "AE".
        if (mainViewModel.currency == "SAR"){
            viewBinding.countryPicker.setCountryForNameCode("SA")
        }else{
            viewBinding.countryPicker.setCountryForNameCode("AE")
        }
        // Linking the field lets countryPicker.isValidFullNumber() in onFocusChange validate the
        // number typed here.
        viewBinding.countryPicker.registerCarrierNumberEditText(viewBinding.phoneEdit)

        val args = arguments
        // A missing bundle or a missing key takes the fallback path. A key that is present but
        // holds null still leaves paymentMethod null.
        if (args != null && args.containsKey("payment_method")) {
            paymentMethod = args.getParcelable("payment_method")
            // The method is only stored; the view model is just read here
            paymentMethod?.let { viewModel }
        } else {
            handleMissingPaymentMethod(paymentMethodFallback)
        }
        observeNetworkError(viewModel.networkErrorCallback)
        // Each flow gets its own collector, tagged 0 to 3, and launchInLifecycle ties each
        // collection to this fragment.
        launchInLifecycle { viewModel.dataState.collect(TabbyFlowCollector(this@TabbyFragment, 0)) }
        launchInLifecycle { viewModel.currentDisplay.collect(TabbyFlowCollector(this@TabbyFragment, 1)) }
        launchInLifecycle { viewModel.navigationEvents.collect(TabbyFlowCollector(this@TabbyFragment, 2)) }
        launchInLifecycle { viewModel.retryStatus.collect(TabbyFlowCollector(this@TabbyFragment, 3)) }

        // Only the exact string "success" triggers verification; any other value, including a
        // missing one, goes to the failure screen.
        this.setFragmentResultListener("WebViewResultRequestKey"){ _, bundle ->
            val result = bundle.getString("WebViewResult")
            if (result == "success") {
                viewModel.startLoadingWithListener {
                    // requireView() throws if the view has already been destroyed when the loading
                    // callback runs.
                    viewModel.verifyTrx(requireView())
                }
            } else {
                val errorMessage = bundle.getString("WebViewErrorMessage")
                // The error message may be null; true is passed as the second argument.
                val action =
                    TabbyFragmentDirections.actionTabbyFragmentToFailFragment(errorMessage, true)
                findNavController().navigate(action)
            }
        }

    }
}
