package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.widgets.PaymentOptionsAdapter
import androidx.databinding.DataBindingUtil
import ui.header.BaseSdkFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.oblevia.installments.InstallmentData
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.ObleviaFragmentBinding
import app.oblevia.ObleviaViewModel
import app.util6.ToastHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.launchInLifecycle
import utils.navigateBack
import utils.observeEvents

/**
 * Shows the Oblevia installment plans. A plan is chosen only after the checkbox is ticked.
 */
class ObleviaFragment : BaseSdkFragment<ObleviaViewModel, ObleviaFragmentBinding>() {

    var paymentMethod: PaymentMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val obleviaViewModel: ObleviaViewModel by viewModel()
        viewModel = obleviaViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_oblevia,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.obleviaFragment = this
        binding.obleviaViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)
        // The payment method comes only from the "payment_method" argument.
        if(arguments != null && requireArguments().containsKey("payment_method")) paymentMethod = requireArguments().getParcelable<PaymentMethod>("payment_method")
        else {
            navigateBack(navController())
            return
        }
        observeEvents(viewModel.events)
        launchInLifecycle {
            viewModel.isLoading.collect { isLoading ->
                if (isLoading) showProgressDialog() else dismissProgressDialog()
            }
        }
        launchInLifecycle {
            viewModel.installments.collect { installments -> showInstallments(installments) }
        }
        // The view model's errors (the fail screen), plans with their offers, and the pay result (the code step).
        for (kind in 0..2) launchInLifecycle { app.oblevia.ObleviaLoadCoroutine(this@ObleviaFragment, kind)() }
        launchInLifecycle {
            // The checkbox can only be ticked while the view model reports isEnable.
            viewModel.isEnable.collect { enabled -> binding.checkBox.isEnabled = enabled }
        }
        // The !! requires the payment method argument. Without it the fragment navigates back before this line.
        viewModel.getObleviaInstallments(paymentMethod!!)
        binding.includedLayout.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke. A null s is passed as the text "null".
                viewModel.validateBtn(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun showInstallments(installmentsList: List<InstallmentData?>?) {
        // A null emission leaves the current adapter and checkbox state untouched.
        if (installmentsList == null) {
            return
        }

        // Null entries are dropped before the plans are built for the current amount.
        val sortedList = viewModel.installmentMapper.convertList(
            installmentsList.filterNotNull(),
            viewModel.amount
        )

        // A tap chooses the plan only when viewModel.isChecked() is true. Otherwise it shows the
        // validation error.
        val item = PaymentOptionsAdapter(
            sortedList,
            requireContext()
        ) { installment ->
            // The plan tapped is the one the pay button pays, for the number typed.
            if (viewModel.isChecked()) viewModel.selectedInstallment.set((installment as app.oblevia.AmountInfoDto).plan)
            else ToastHelper.showError(this, resources.getString(R.string.obleviaValidationError))
        }

        binding.recyclerView.adapter= item
        // Tells RecyclerView that adapter changes never alter its own size.
        binding.recyclerView.setHasFixedSize(true)
        // Each new plan list clears the selected plan and unticks the checkbox, so a choice never
        // carries over to a different set of plans.
        viewModel.selectedInstallment.set(null)
        binding.checkBox.isChecked=false
    }
}
