package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import state.SharedStateViewModel

abstract class PaymentMethodFragment<VM : OmanNetOtpViewModelBase, VB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: OmanNetOtpViewModelBase
    protected lateinit var binding: ViewDataBinding
    protected lateinit var sharedViewModel: SharedStateViewModel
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
        )[SharedStateViewModel::class]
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

    /** Set by a screen's onCreate before it calls super.onCreate, which reads it. */
    fun initViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    fun initBinding(binding: VB) {
        this.binding = binding
    }

    @Suppress("UNCHECKED_CAST")
    fun requireViewModel(): VM = viewModel as VM

    @Suppress("UNCHECKED_CAST")
    fun requireBinding(): VB = binding as VB

    @Suppress("UNCHECKED_CAST")
    @JvmName("viewModelAs")
    fun <T : OmanNetOtpViewModelBase> getViewModel(): T = viewModel as T

    /** The screen's view model, under the name the SDK's merged callbacks read it by. */
    fun O1(): OmanNetOtpViewModelBase = viewModel

    /** The activity-scoped state of the SDK (launch extras, intention, amount and currency). */
    fun sharedState(): SharedStateViewModel = sharedViewModel

    /** The same state, under the name the header base reads it by. */
    val args: SharedStateViewModel
        get() = sharedViewModel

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
