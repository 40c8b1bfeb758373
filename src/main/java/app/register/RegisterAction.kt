/*
 * Wraps one of several register-screen actions as a zero-argument function returning Any, for
 * callers expecting either a side effect or a value.
 */
package app.register

import androidx.lifecycle.lifecycleScope
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import app.auth3.OnPhoneAreaCodeClick
import app.auth3.TabSelectEvent
import kotlinx.coroutines.launch

// Zero-argument callbacks of the register screen; [id] selects the action to run.
class RegisterAction(
    private val id: Int,
    private val owner: RegisterFragment,
) : () -> Any {

    override fun invoke(): Any {
        when (id) {
            0 -> owner.viewModel.handleAction(TabSelectEvent(AuthTabs.LOGIN))
            // Only branch with a real result; requireParentFragment throws when the fragment has
            // no parent.
            1 -> return owner.requireParentFragment()
            2 -> owner.lifecycleScope.launch { owner.submitRegisterForm() }
            3 -> owner.facebookLoginComponent.launchLogin()
            else -> {
                // A null state value makes this cast throw; the area-code picker opens only when
                // the phone list has entries.
                if (!(owner.viewModel.registerState.value as RegisterViewState).geoPhoneList.isNullOrEmpty()) {
                    owner.viewModel.handleAction(OnPhoneAreaCodeClick.INSTANCE)
                }
            }
        }
        return Unit
    }
}
