/*
 * Shows the login form and connects its views to an AuthViewModel taken from the parent fragment's
 * store. onCreate builds the Facebook login launcher first. onViewCreated then attaches debounced
 * listeners that dispatch through LoginClickAction, and starts two coroutines that render
 * loginState and cityListFlow while the view is at least started. Activity results are passed on
 * to the launcher's callback manager, so the sign-in can finish and hand its token to the view
 * model.
 */
package app.contactform

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.addressselect.FacebookLoginLauncher
import app.analytics.AnalyticsLogger
import app.auth.RadioCheckListener
import app.auth3.AuthViewModel
import app.auth3.LoginViewState
import app.auth3.PhoneAreaCodeEvent
import app.captcha2.CaptchaDependencies
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.util.viewBinding
import contactform.BaseHiltFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class LoginFragment : BaseHiltFragment(19) {
    lateinit var viewModelFactory: CaptchaDependencies
    lateinit var facebookLoginComponent: FacebookLoginLauncher
    val binding by viewBinding(LoginBindingFunction.BINDING)

    /** The binding and the view model under the names the login state's rendering (ContactFormStateCollector) reads them by. */
    val binding63 get() = binding
    /**
     * viewModels calls its owner producer lazily on first access; LoginClickAction kind 3 returns
     * requireParentFragment(), so the unchecked cast holds, and that call throws if this fragment
     * has no parent fragment.
     */
    val loginViewModel: AuthViewModel get() = viewModel

    // The view model is shared with the parent fragment
    @Suppress("UNCHECKED_CAST")
    override val viewModel: AuthViewModel by viewModels(
        ownerProducer = LoginClickAction(this, kind = 3) as () -> ViewModelStoreOwner,
    )

    /** The Facebook token reaches the shared view model's Facebook login, as on the register tab. */
    fun updateFragmentResult(token: String) = viewModel.loginWithFacebook(token)

    fun provideViewModel(): AuthViewModel {
        return viewModel
    }

    /** The view model under the name the Facebook sign-in result (app.callbacks.DispatchLambda 21) reads it by. */
    fun requireViewModel(): AuthViewModel = viewModel

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward the callback manager never sees the sign-in result, so no token
        // reaches the view model.
        facebookLoginComponent.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The launcher must exist before any click or activity result reads this lateinit field, and
     * as a lifecycle observer it follows the fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facebookLoginComponent = FacebookLoginLauncher(
            fragment = this,
            authProvider = { updateFragmentResult(it) },
            resultCallback = {},
        )
        lifecycle.addObserver(facebookLoginComponent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener is debounced by 600 ms, and the kind picks the action: 5 submits the
        // form, 6 reaches the guest branch, 0 opens register, 1 opens forgot password, and 2
        // starts the external login.
        binding.btnLogin.setDebouncedClickListener(600L) { LoginClickAction(this, 5).invoke() }

        binding.btnContinueAsGuest.setDebouncedClickListener(600L) { LoginClickAction(this, 6).invoke() }

        binding.tvRegister.setDebouncedClickListener(600L) { LoginClickAction(this, 0).invoke() }

        binding.tvForgotPassword.setDebouncedClickListener(600L) { LoginClickAction(this, 1).invoke() }

        binding.loginRadioGroup.setOnCheckedChangeListener(
            RadioCheckListener(this, 2),
        )

        binding.btnFacebookLogin.setDebouncedClickListener(600L) { LoginClickAction(this, 2).invoke() }

        viewLifecycleOwner
            .lifecycleScope
            .launch {
                runCatching {
                    viewLifecycleOwner
                        .lifecycle
                        .repeatOnLifecycle(
                            Lifecycle.State.STARTED,
                        ) {
                            // collectLatest cancels any state rendering still in progress when a
                            // newer state arrives, and repeatOnLifecycle stops collecting below
                            // STARTED and starts again on return.
                            provideViewModel()
                                .loginState
                                .collectLatest(
                                    ContactFormStateCollector(1, this@LoginFragment, null) as suspend (LoginViewState) -> Unit,
                                )
                        }
                }.onFailure {
                    // Cancellation is rethrown so that leaving the view lifecycle still stops the
                    // coroutine; any other failure is logged under the fragment's tag.
                    if (it is CancellationException) throw it
                    ViewHelpers.log(EventBus(tag.orEmpty()), AnalyticsLogger)
                }
            }

        viewLifecycleOwner
            .lifecycleScope
            .launch {
                runCatching {
                    viewLifecycleOwner
                        .lifecycle
                        .repeatOnLifecycle(
                            Lifecycle.State.STARTED,
                        ) {
                            // The same pattern as above, with the collector built with kind 0
                            // receiving the PhoneAreaCodeEvent values.
                            provideViewModel()
                                .cityListFlow
                                .collectLatest(
                                    ContactFormStateCollector(0, this@LoginFragment, null) as suspend (PhoneAreaCodeEvent) -> Unit,
                                )
                        }
                }.onFailure {
                    if (it is CancellationException) throw it
                    ViewHelpers.log(EventBus(tag.orEmpty()), AnalyticsLogger)
                }
            }
    }
}
