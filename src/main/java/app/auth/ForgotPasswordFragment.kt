package app.auth

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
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
     * Unsynchronized lazy, resolved once on first view model access.
     */
    private val loginOwner = lazy(LazyThreadSafetyMode.NONE, ProviderFunction(ProviderFunction(this, 12), 13))

    /**
     * Store, factory and extras all come from loginOwner, so they stay consistent with each other.
     */
    override val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        ViewModelProviderLambda(loginOwner, 6),
        DefaultViewModelFactoryProvider(this, loginOwner, 0),
        ViewModelProviderLambda(loginOwner, 7)
    )
    private val authOwner = lazy(LazyThreadSafetyMode.NONE, ProviderFunction(ForgotPasswordCallbacks(this, 0), 14))

    private val phoneViewModel: AuthViewModel by ViewModelLazy(
        AuthViewModel::class,
        ViewModelProviderLambda(authOwner, 8),
        DefaultViewModelFactoryProvider(this, authOwner, 1),
        ViewModelProviderLambda(authOwner, 9)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read the delegate once so that all the listeners below share one binding.
        val binding = binding
        // A 600 ms debounce ignores repeated taps on continue and register.
        binding.btnContinue.setDebouncedClickListener(600L, BindingClickAction(14, binding, this))
        binding.radioGroup.setOnCheckedChangeListener(RadioCheckListener(binding, 0))
        binding.tvRegister.setDebouncedClickListener(600L, ForgotPasswordCallbacks(this, 2))

        // Each collect suspends until its flow ends, so a single coroutine would never reach the
        // second collection.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view lifecycle scope cancels both collections when the view is destroyed.
            LifecycleCollectionScope(0, this@ForgotPasswordFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollectionScope(1, this@ForgotPasswordFragment).collect()
        }
    }
}
