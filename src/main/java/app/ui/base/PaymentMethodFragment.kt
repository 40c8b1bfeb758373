package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.shared.SharedViewModel

abstract class PaymentMethodFragment<VM : OmanNetOtpViewModelBase, VB : ViewDataBinding> : Fragment() {

    protected lateinit var viewModel: OmanNetOtpViewModelBase
    protected lateinit var binding: ViewDataBinding
    protected lateinit var sharedViewModel: SharedViewModel
    protected lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Scoped to the activity, so every fragment hosted by the same activity reads the same
        // amount and currency.
        sharedViewModel = ViewModelProvider.create(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[SharedViewModel::class]
        // The shared currency is a lateinit property; copy the amount only once it has been set
        val currency: String? = try {
            sharedViewModel.currency
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (currency != null) {
            viewModel.amountMinor = sharedViewModel.amountMinor
            viewModel.currency = currency
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // navController stays unset until the view exists; using it earlier throws
        // UninitializedPropertyAccessException.
        navController = Navigation.findNavController(view)
    }
}
