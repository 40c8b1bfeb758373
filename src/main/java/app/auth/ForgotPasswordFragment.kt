/*
 * Drives the forgot-password screen. It binds the layout, wires the continue button, the radio
 * group and the register link, and starts two collectors once the view exists. The LoginViewModel
 * and the AuthViewModel are built by ViewModelLazy on first read. Each takes its store, factory
 * and creation extras from a store owner that is itself resolved lazily. No owner is looked up
 * until one of these properties is touched.
 */
package app.auth

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthViewModel
import app.checkout.address.HiltBaseFragment
import app.register.ProviderFunction
import app.shared.BindingClickAction
import app.util.viewBinding
import pelriro.profile.ViewModelProviderLambda
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class ForgotPasswordFragment : HiltBaseFragment(11) {
    val binding by viewBinding(ForgotPasswordBindingFactory)
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this owner must only be read on the main thread,
     * where fragment callbacks run.
     */
    @Suppress("UNCHECKED_CAST")
    private val loginOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ProviderFunction(ProviderFunction(this, 12), 13) as () -> ViewModelStoreOwner)

    /**
     * Store, factory and extras all come from loginOwner, so this view model's scope is whatever
     * owner the provider chain returns.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        ViewModelProviderLambda(loginOwner, 6) as () -> ViewModelStore,
        DefaultViewModelFactoryProvider(this, loginOwner, 0),
        ViewModelProviderLambda(loginOwner, 7) as () -> CreationExtras
    )

    // The screen's helpers read the view model through getViewModel(); the base's viewModel
    // getter holds that JVM name, so this one takes another.
    @JvmName("getLoginViewModel")
    fun getViewModel(): LoginViewModel = viewModel
    /**
     * Same pattern as loginOwner, but the chain starts from a callback object and feeds the
     * AuthViewModel below.
     */
    @Suppress("UNCHECKED_CAST")
    private val authOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ProviderFunction(ForgotPasswordCallbacks(this, 0), 14) as () -> ViewModelStoreOwner)

    // Read as a lazy (its value) by the tab callback.
    @Suppress("UNCHECKED_CAST")
    val phoneViewModel: Lazy<AuthViewModel> = ViewModelLazy(
        AuthViewModel::class,
        ViewModelProviderLambda(authOwner, 8) as () -> ViewModelStore,
        DefaultViewModelFactoryProvider(this, authOwner, 1),
        ViewModelProviderLambda(authOwner, 9) as () -> CreationExtras
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        // The 600 ms debounce drops repeated taps, so one burst of clicks triggers continue only
        // once.
        binding.btnContinue.setDebouncedClickListener(600L, BindingClickAction(14, binding, this))
        binding.radioGroup.setOnCheckedChangeListener(RadioCheckListener(binding, 0))
        binding.tvRegister.setDebouncedClickListener(600L, ForgotPasswordCallbacks(this, 2))

        // Two launches are needed because each collector suspends for as long as its flow runs, so
        // a single coroutine would never reach the second.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollectionScope(0, this@ForgotPasswordFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollectionScope(1, this@ForgotPasswordFragment).collect()
        }
    }
}
