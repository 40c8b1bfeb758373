package app.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.bumptech.glide.RequestManager
import com.belrator.android.R
import state.SharedStateViewModel
import utils.navigateBack

abstract class PaymentMethodFragment<VM : OmanNetOtpViewModelBase, VB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM

    /** The view model under the name the Souhoola screens set and read it by. */
    var vm: VM
        get() = viewModel
        set(value) {
            viewModel = value
        }
    lateinit var binding: VB
    private lateinit var sdkState: SharedStateViewModel
    lateinit var navController: NavController

    /** The nav controller under the name the valU, Sympl and Souhoola code screens set it by. */
    var viewController: NavController
        get() = navController
        set(value) {
            navController = value
        }

    /** The screen's image loader, set by each screen's onViewCreated. */
    lateinit var glide: RequestManager

    /** The binding and the image loader under the names other screens read them by. */
    var viewBinding: VB
        get() = binding
        set(value) {
            binding = value
        }
    var requestManager: RequestManager
        get() = glide
        set(value) {
            glide = value
        }

    /** The activity-scoped state under the names the screens read it by. */
    val mainViewModel: SharedStateViewModel
        get() = sdkState
    val sdkViewModel: SharedStateViewModel
        get() = sdkState
    val sdkFlowViewModel: SharedStateViewModel
        get() = sdkState

    fun navController(): NavController = navController

    /** The NavController and the binding under the names the SDK's merged callbacks read them by. */
    fun M1(): NavController = navController

    fun L1(): VB = binding

    /** What a screen opened without its payment method does: it goes back (utils.navigateBack). */
    val paymentMethodFallback: () -> Unit
        get() = { navigateBack(navController) }
    val navigationCallback: () -> Unit
        get() = paymentMethodFallback
    val resultCallback: () -> Unit
        get() = paymentMethodFallback

    /** Where a screen opened without its payment method goes: the SDK's list of methods. */
    fun backDirections(): NavDirections = ActionOnlyNavDirections(R.id.fragment_home)

    /** The message a screen shows when it was opened without the arguments it needs. */
    val invalidParamsError: String
        get() = getString(R.string.obremex_sdk_invalid_params_error)

    /** The header's texts (app name and logo) under the name the OTP screens read them by. */
    val headerArgs: SharedStateViewModel
        get() = sdkState

    private var progressDialog: Dialog? = null

    /** The SDK's loading dialog (as the activity shows it while it starts), over this screen. */
    fun showProgressDialog() {
        val dialog = progressDialog ?: Dialog(requireContext()).apply {
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.obremex_sdk_loading_dialog)
        }
        progressDialog = dialog
        dialog.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Scoped to the activity, so every fragment hosted by the same activity reads the same
        // amount and currency.
        sdkState = ViewModelProvider.create(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[SharedStateViewModel::class]
        // The shared currency is a lateinit property; copy the amount only once it has been set
        val currency: String? = try {
            sdkState.currency
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (currency != null) {
            viewModel.amountMinor = sdkState.amountMinor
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

    /** The same setters under the names other screens call. */
    fun bindViewModel(viewModel: VM) = initViewModel(viewModel)

    fun bindView(binding: VB) = initBinding(binding)

    @Suppress("UNCHECKED_CAST")
    fun requireViewModel(): VM = viewModel

    fun requireBinding(): VB = binding

    @Suppress("UNCHECKED_CAST")
    @JvmName("viewModelAs")
    fun <T : OmanNetOtpViewModelBase> getViewModel(): T = viewModel as T

    /** The screen's view model, under the name the SDK's merged callbacks read it by. */
    fun O1(): VM = viewModel

    /** The activity-scoped state of the SDK (launch extras, intention, amount and currency). */
    fun sharedState(): SharedStateViewModel = sdkState

    /** The same state under the name the home screen's binding reads it by. */
    fun sharedViewModel(): SharedStateViewModel = sdkState

    /** The same state, under the name the header base reads it by. */
    val args: SharedStateViewModel
        get() = sdkState

    /** The same state, under the name the Souhoola code screen's header reads it by. */
    val intent: SharedStateViewModel
        get() = sdkState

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
