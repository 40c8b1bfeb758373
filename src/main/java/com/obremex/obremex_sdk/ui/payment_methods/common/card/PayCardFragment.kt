/*
 * Collects a card payment for the method passed in the "payment_method" argument; without that
 * argument it navigates back. It marks the shared state as a credit-card flow, shows the host's
 * saved cards when there are any, and observes loading, saved-card, error and pay events while the
 * view is started. The saved-card adapter reports a chosen card through toggleWithSavedTokenMode,
 * and results from the web view come back under "WebViewResultRequestKey".
 */
package com.obremex.obremex_sdk.ui.payment_methods.common.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod

import ui.header.BaseSdkFragment
import app.ui.binding.PayCardBinding
import app.consent.ui.PayCardLoadCoroutine
import app.consent.ui.SavedCardAdapter
import app.consent.ui.WebViewModel
import common.FragmentExtensions
import common.FragmentResults
import norbevel.FragmentResultHandler

class PayCardFragment : BaseSdkFragment<WebViewModel, PayCardBinding>() {

    var paymentMethod: PaymentMethod? = null
    /**
     * -1 means no tenure was passed; it is also the default when "tenureKey" is absent.
     */
    var tenure = -1
    /**
     * Only initialised when saved cards exist, so reading it with an empty or null list throws.
     */
    lateinit var adapter: SavedCardAdapter

    /** 1 while a saved card is chosen (its token pays), 0 while none is. */
    var savedTokenMode = 0

    /** The saved-card list reports whether one of its cards is chosen. */
    fun toggleWithSavedTokenMode(mode: Int) {
        savedTokenMode = mode
    }

    override fun onCreate(bundle: Bundle?) {
        val viewModel: WebViewModel by viewModel()
        initViewModel(viewModel)
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        initBinding(
            DataBindingUtil.inflate<PayCardBinding>(
                inflater,
                R.layout.obremex_sdk_fragment_pay_card,
                viewGroup,
                false
            )
        )
        requireBinding().setLifecycleOwner(viewLifecycleOwner)
        requireBinding().setFragment(this)
        requireBinding().setViewModel(requireViewModel())
        return requireBinding().root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val args = arguments
        // Checks only that the key exists; a key holding null makes paymentMethod!! throw.
        if (args != null && args.containsKey("payment_method")) {
            paymentMethod = args.getParcelable("payment_method")
            tenure = args.getInt("tenureKey", -1)
            requireViewModel().sharedPaymentMethod.value = paymentMethod!!
        } else {
            FragmentExtensions.navigate(this, backDirections())
        }

        // Set again on every view creation, whichever way the arguments branch went.
        sharedState().isCreditCard = true

        //Init tokenized cards list
        val savedCards = sharedState().savedCards
        // A null or empty saved-card array leaves the list without an adapter.
        if (savedCards != null && savedCards.isNotEmpty()) {
            adapter = SavedCardAdapter(sharedState().savedCards!!, this)
            requireBinding().cardList.adapter = adapter
        }

        FragmentExtensions.observeState(this, requireViewModel().loading)
        // Each collector gets its own PayCardLoadCoroutine instance, and each runs only while the
        // view is started.
        FragmentExtensions.launchOnStarted(this, PayCardLoadCoroutine(this)::loadEventSavedCard)
        FragmentExtensions.launchOnStarted(this, PayCardLoadCoroutine(this)::loadEventErrorCard)
        FragmentExtensions.launchOnStarted(this, PayCardLoadCoroutine(this)::loadEventPayCard)

        FragmentResults.setListener(this, "WebViewResultRequestKey", FragmentResultHandler(this, 3))
    }
}
