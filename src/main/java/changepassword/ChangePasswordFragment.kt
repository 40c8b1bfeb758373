/*
 * Hosts the change-password screen and connects its views to ChangePasswordViewModel in
 * onViewCreated. Text from the three password fields passes through ChangePasswordStateCollector
 * indices 0 to 2 and becomes view-model events. The view model's effect, viewState and state flows
 * come back through ChangePasswordEventHandler and collector indices 4 and 3. Every collection
 * runs in the view lifecycle scope, so it stops when the view is destroyed and starts again on the
 * next onViewCreated. The collector reads the highlight fields to recolour tooltips.
 */
package changepassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.captcha2.CaptchaDependencies
import app.util.viewBinding
import app.session.FragmentTouchObserver
import app.store2.LayoutFragmentBase
import app.tooltip.TooltipHighlight
import app.view.textChanges
import com.lcw.feature.checkout.presentation.databinding.FragmentChangePasswordBinding
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

internal class ChangePasswordFragment :
    LayoutFragmentBase(29) {

    override val viewModel by viewModels<ChangePasswordViewModel>()

    /**
     * Gives helpers in this package, such as the event handler and the collector, access to the
     * view model.
     */
    fun getScreenViewModel(): ChangePasswordViewModel = viewModel

    val binding by viewBinding(ChangePasswordBindingFactory.BINDER)

    var passwordBalloon: Balloon? = null
    var phoneBalloon: Balloon? = null

    var passwordHighlight: TooltipHighlight? = null
    var phoneHighlight: TooltipHighlight? = null

    /**
     * Must be assigned before onViewCreated runs, because that method sets attached on it, and an
     * unassigned lateinit throws.
     */
    lateinit var dispatchTouchEventDelegate: FragmentTouchObserver

    /** What the change's captcha is fetched with (MultiActionSuspendLambda case 21). */
    lateinit var captchaManager: CaptchaDependencies

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        dispatchTouchEventDelegate.attached = true

        // Every text emission builds a fresh collector with index 0, which forwards the text as
        // OnCurrentPasswordChange.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.etCurrentPassword.textChanges().collect {
                ChangePasswordStateCollector(0, this@ChangePasswordFragment).collect(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Index 1 forwards new-password text as OnNewPasswordChange.
            binding.etNewPassword.textChanges().collect {
                ChangePasswordStateCollector(1, this@ChangePasswordFragment).collect(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Index 2 forwards repeated-password text as OnNewPasswordAgainChange.
            binding.etNewPasswordAgain.textChanges().collect {
                ChangePasswordStateCollector(2, this@ChangePasswordFragment).collect(it)
            }
        }

        // The two focus listeners differ only in their second argument, 0 or 1.
        binding.etNewPassword.setOnFocusChangeListener(PasswordFocusListener(this, 0))

        binding.etNewPasswordAgain.setOnFocusChangeListener(PasswordFocusListener(this, 1))


        // Taps closer together than 600 ms are debounced before SaveClickAction runs.
        binding.btnSave.setDebouncedClickListener(600L, SaveClickAction(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // A handler holds only the fragment reference, so one is made per effect.
            viewModel.passwordFlow.effect.collect {
                ChangePasswordEventHandler(this@ChangePasswordFragment).handle(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passwordFlow.viewState.collect {
                ChangePasswordStateCollector(4, this@ChangePasswordFragment).collect(it)
            }
        }

        // Index 3 casts each value to ChangePasswordState, while index 4 above casts viewState
        // values to ChangePasswordViewState.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passwordFlow.state.collect {
                ChangePasswordStateCollector(3, this@ChangePasswordFragment).collect(it)
            }
        }
    }




}
