/*
 * Shows the bank installment plans for a payment method passed in the arguments. onCreate binds
 * the Koin view model, and onCreateView inflates the layout and gives it both this fragment and
 * the view model. onViewCreated then reads the payment method, requests installments by the
 * method's key, and collects the view model's bank and loading flows in lifecycle-bound
 * coroutines. Without a payment method argument the fragment navigates back before any request is
 * made.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.bank_installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.installment.BankInstallmentViewModel
import ui.header.BaseSdkFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.BaseBankInstallmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.launchInLifecycle
import utils.navigateBack

class BankInstallmentFragment :
    BaseSdkFragment<BankInstallmentViewModel, BaseBankInstallmentBinding>() {

    /**
     * This is set in onViewCreated, and reading it earlier, or after the fragment has navigated
     * back, throws.
     */
    lateinit var paymentMethod: PaymentMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        val bankInstallmentViewModel: BankInstallmentViewModel by viewModel()
        viewModel = bankInstallmentViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_bank_installment,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bankInstallmentFragment = this
        // The layout receives the view model directly, so its bindings read state from it.
        binding.bankInstallmentViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)

        if (arguments != null && requireArguments().containsKey("payment_method")) {
            // The !! throws if the key is present but holds null.
            paymentMethod = requireArguments().getParcelable("payment_method")!!
        } else {
            navigateBack(navController())
            return
        }

        // The request is keyed by the method's key and starts before the flows below are
        // collected.
        viewModel.getBankInstallments(paymentMethod.key)
        // The banks go into the spinner; a bank chosen shows its plans.
        launchInLifecycle { viewModel.banks.collect(androidx.databinding.r_2(this@BankInstallmentFragment, 1)) }
        launchInLifecycle {
            // A true value shows the progress dialog and a false value hides it.
            viewModel.isLoading.collect { isLoading ->
                if (isLoading) showProgressDialog() else dismissProgressDialog()
            }
        }
    }
}
