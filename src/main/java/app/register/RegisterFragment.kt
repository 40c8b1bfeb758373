/*
 * Runs the registration tab of the auth screen by wiring the form's buttons, checkbox and
 * first-name field to AuthViewModel and to navigation. It also redraws the form from the view
 * model's flows. onCreate builds a Facebook login launcher that passes tokens to the view model
 * and registers it on the fragment lifecycle. onViewCreated then sets validators and listeners and
 * starts three collectors, each running only while the view is at least STARTED. The view model
 * holds the form state: listeners push edits into it, and updateViewState pulls texts and the
 * first-name error back out.
 */
package app.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.addressselect.FacebookLoginLauncher
import app.auth3.AuthViewModel
import app.captcha2.CaptchaDependencies
import app.checkout.address.HiltBaseFragment
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util.viewBinding
import app.util7.ViewHelpers
import app.auth3.AgreementsClicked
import com.belrator.android.R
import app.view.binding.RegisterBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CancellationException

class RegisterFragment : HiltBaseFragment(7) {
    val binding: RegisterBinding by viewBinding(RegisterBinding::bind)

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var facebookLoginComponent: FacebookLoginLauncher

    @Inject
    lateinit var eventTracker: CaptchaDependencies

    // The view model is shared with the parent fragment (the auth screen), as on the login tab.
    @Suppress("UNCHECKED_CAST")
    override val viewModel: AuthViewModel by viewModels(
        ownerProducer = RegisterAction(1, this) as () -> androidx.lifecycle.ViewModelStoreOwner,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facebookLoginComponent = FacebookLoginLauncher(
            this,
            { token -> viewModel.loginWithFacebook(token) },
            { }
        )
        // Registered on the fragment's lifecycle rather than the view's, so it spans the whole
        // fragment life; addObserver first brings it up to the current state.
        lifecycle.addObserver(facebookLoginComponent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each debounced click opens login with from set to AUTH but no term flag, unlike the
        // terms button.
        binding.loginButton.setDebouncedClickListener(600L) {
            findNavController().navigate(
                R.id.action_register_to_login,
                LoginParams(from = Constants.WebConstants.AUTH).toBundle()
            )
        }

        // The e-mail and password rules of the shared view model, as the login and guest forms set them.
        binding.etEmail.validator = viewModel.emailValidation.validator
        binding.etPassword.validator = viewModel.passwordValidator
        // The register click runs RegisterAction with id 2 on this fragment, the same class that,
        // with id 1, supplies the view model's owner.
        binding.btnRegister.setDebouncedClickListener(600L) { RegisterAction(2, this).invoke() }

        binding.regionButton.setDebouncedClickListener(600L) {
            // If the fragment has no activity at click time, the safe call skips the launch.
            activity?.startActivity(
                Intent(activity, RegionActivity::class.java)
                    .putExtra(Constants.DataKey.ACCOUNT_SCREEN, true)
            )
        }

        binding.gdprCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateGdprState(isChecked)
        }

        // Gaining focus swaps in the red border and clears any shown error; losing focus restores
        // the grey border. requireActivity throws if the fragment is detached.
        binding.firstNameInput.setOnFocusChangeListener { view, hasFocus ->
            view.background = ContextCompat.getDrawable(
                requireActivity(),
                if (hasFocus) R.drawable.border_focused_red_edit_text
                else R.drawable.border_focus_grey_edit_text
            )
            if (hasFocus) binding.firstNameInput.isErrorEnabled = false
        }

        // If the input has no EditText, the safe call adds no watcher and first-name edits never
        // reach the view model.
        binding.firstNameInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A null editable is converted by toString into the text "null" and sent as is.
                viewModel.updateFirstNameInput(editable.toString())
                viewModel.updateFirstNameErrorState(editable.toString())
            }
        })

        binding.termsButton.setDebouncedClickListener(600L) {
            navigateToLogin(
                LoginParams(
                    from = Constants.WebConstants.AUTH,
                    term = true
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // repeatOnLifecycle cancels collection when the view stops and starts it again on
                // the next start.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    viewModel.countryListFlow.collect {
                        // Only an explicitly empty list shows the error: countries = [] gives
                        // true, while a null response or null countries gives null == true, which
                        // is false. Nothing here hides the view again; only countriesRetry does.
                        if (it.countrierListResponseData?.countries?.isEmpty() == true) {
                            binding.errorView.isVisible = true
                            binding.errorView.showError(
                                onClickListener = {
                                    countriesRetry()
                                }
                            )
                        }
                    }
                }
            }.onFailure {
                // runCatching also catches the coroutine's own cancellation, so rethrowing it lets
                // the scope cancel normally. Every other failure is reported with the fragment
                // tag, or an empty tag when there is none.
                if (it is CancellationException) throw it
                ViewHelpers.dispatchEvent(
                    EventBus(this@RegisterFragment.tag.orEmpty()),
                    AnalyticsLogger
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    viewModel.passwordRulesState.collect {
                        binding.passwordRulesUnifiedView.updateState(it)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ViewHelpers.dispatchEvent(
                    EventBus(this@RegisterFragment.tag.orEmpty()),
                    AnalyticsLogger
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    // collectLatest drops an unfinished update when a newer state arrives.
                    viewModel.registerState.collectLatest(::updateViewState)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ViewHelpers.dispatchEvent(
                    EventBus(this@RegisterFragment.tag.orEmpty()),
                    AnalyticsLogger
                )
            }
        }
    }

    /** Hides the country list's error and asks for the register tab's area codes again. */
    private fun countriesRetry() {
        // If the next list is empty again, the collector shows the error once more.
        binding.errorView.isVisible = false
        viewModel.handleAction(AgreementsClicked)
    }

    private fun navigateToLogin(params: LoginParams) =
        findNavController().navigate(R.id.action_register_to_login, params.toBundle())

    /** Shows the register state's texts and the first name's error. */
    private fun updateViewState(state: RegisterViewState) {
        binding.loginButton.text = state.login
        binding.btnRegister.text = state.register
        binding.termsButton.text = state.readUsageAndPrivacyAgreement
        binding.gdprCheckBox.text = state.processedYourPersonalData
        binding.tvErrorContractInfo.text = state.mustApproveTermsOfUseErrorMessage
        // This can re-enable an error that gaining focus just cleared, on the view model's next
        // emission.
        binding.firstNameInput.isErrorEnabled = state.isFirstNameErrorVisible
    }
}
