/*
 * Collects an email address and a phone number for a payment method. onViewCreated makes this
 * fragment the focus listener of both fields and links the country picker to the phone field. It
 * then reads the "payment_method" argument, collects state, starts four collectors and listens for
 * a result under "WebViewResultRequestKey". onFocusChange shows or hides each field's error view
 * when focus leaves that field.
 */
package com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui.binding.PostPayFragmentBinding
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import fragmentresult.setFragmentResultListener
import utils.collectState
import utils.handleMissingArguments
import utils.launchCollector
import postpay.collectPostPayFlow
import postpay.PostPayViewModel
import norbevel.FragmentResultHandler
import ui.header.BaseSdkFragment

class PostPayFragment : BaseSdkFragment<PostPayViewModel, PostPayFragmentBinding>(), View.OnFocusChangeListener {
    /**
     * Public field without accessors. It stays null when the argument is missing or holds null.
     */
    @JvmField
    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model has to be in place before the base fragment is created
        val screenViewModel: PostPayViewModel by viewModel()
        viewModel = screenViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.bind<PostPayFragmentBinding>(inflater.inflate(R.layout.obremex_sdk_fragment_post_pay, container, false))!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because binding is only assigned in onCreateView. Both fields
        // share this listener, and onFocusChange tells them apart by identity.
        binding.includedLayout.emailInput.onFocusChangeListener = this
        binding.editText.onFocusChangeListener = this
        requestManager = Glide.with(view)
        // After this registration, countryPicker.isValidFullNumber() judges the number in editText
        // against the chosen country, which onFocusChange relies on.
        binding.countryPicker.registerCarrierNumberEditText(binding.editText)
        val arguments = arguments
        if (arguments != null && arguments.containsKey("payment_method")) {
            paymentMethod = arguments.getParcelable("payment_method")
            if (paymentMethod != null) {
                val postPayViewModel = viewModel
            }
        } else {
            handleMissingArguments(sdkViewModel)
        }

        collectState(viewModel.stateFlow)

        // The four collectors of postpay.PostPayCollectCoroutine, each in its own coroutine.
        launchCollector { collectPostPayFlow(0) }
        launchCollector { collectPostPayFlow(1) }
        launchCollector { collectPostPayFlow(2) }
        launchCollector { collectPostPayFlow(3) }

        // The handler only runs if a result is set under exactly this key string.
        setFragmentResultListener(this, "WebViewResultRequestKey", FragmentResultHandler(this, 7))
    }

    // Validates the field the user has just left
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Errors update only on focus loss, so none appear while typing. Gaining focus leaves any
        // error already shown as it is.
        if (!hasFocus) {
            with(binding) {
                // This listener is registered only on two EditText fields, so the cast holds.
                // Attaching it to another view type would throw ClassCastException.
                val v = v as EditText
                if (v == includedLayout.emailInput) {
                    emailError.visibility = if (this@PostPayFragment.viewModel.isValidEmail(v.text.toString()))
                        View.GONE
                    else View.VISIBLE
                } else if (v == editText) {
                    // An empty field shows the error without asking the picker. A non-empty number
                    // that the picker rejects also shows it, and only a non-empty, valid number
                    // hides it.
                    mobileNumberError.visibility =
                        if (v.text.isEmpty() || !countryPicker.isValidFullNumber())
                            View.VISIBLE
                        else View.GONE
                }
            }
        }
    }
}
