package app.clarification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.auth.RadioCheckListener
import app.auth3.AuthViewModel
import app.checkout.address.HiltBaseFragment
import app.register.CheckedChangeHandler
import app.util.viewBinding
import app.view.binding.FragmentGuestBinding
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

/**
 * The auth screen's guest tab: continue without an account by e-mail or phone once the contract
 * is accepted. It shares the auth screen's AuthViewModel (its parent's).
 */
class GuestFragment : HiltBaseFragment(17) {

    val binding by viewBinding(GuestBinderReference.BINDER)

    override val viewModel: AuthViewModel by viewModels(
        ownerProducer = { GuestActions(this, 0).invoke() as ViewModelStoreOwner }
    )

    /** The helpers' getViewModel(); its JVM name leaves getViewModel to the property's getter. */
    @JvmName("guestAuthViewModel")
    fun getViewModel(): AuthViewModel = viewModel

    fun getAuthViewModel(): AuthViewModel = viewModel

    fun getBinding25(): FragmentGuestBinding = binding

    /** Shows the e-mail field (true) or the phone field (false). */
    fun setPhoneInputVisible(isEmail: Boolean) {
        binding.etEmail.visibility = if (isEmail) View.VISIBLE else View.GONE
        binding.etPhone.visibility = if (isEmail) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loginRadioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 1))
        binding.cbContract.setOnCheckedChangeListener(CheckedChangeHandler(3, this))
        // Continue validates the shown field and sends the e-mail or phone step.
        binding.btnContinueNotRegister.setDebouncedClickListener(600L) { GuestActions(this, 1).invoke() }
        binding.tvRegister.setDebouncedClickListener(600L) { GuestActions(this, 2).invoke() }

        // One collection each: the events, the tab state and the guest texts.
        for (index in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { GuestLifecycleCollector(this@GuestFragment, this@GuestFragment, index).collect() }
        }
    }
}
