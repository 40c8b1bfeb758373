/*
 * Hosts the delete-account screen: it binds the layout, gets DeleteAccountViewModel through
 * viewModels, and in onViewCreated launches four collectors, wires click listeners and a
 * back-press callback, then applies password masking. The collectors, the back callback and the
 * binding all follow the view lifecycle, so they stop when the view is destroyed and are set up
 * again when it is recreated.
 */
package app.deleteaccount

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import contactform.BaseHiltFragment
import clickactions.ViewClickListener
import ui.util.setDebouncedClickListener
import databinding.FragmentDeleteAccountBinding
import app.captcha2.CaptchaDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.nav.ActionCallback
import app.util.viewBinding

class DeleteAccountFragment : BaseHiltFragment(13) {

    /**
     * Read only at view creation here: true shows the password as plain text and false masks it.
     * As a fragment field it outlives a recreated view.
     */
    var passwordVisible = false

    @Inject
    lateinit var dispatcher: CaptchaDependencies

    val binding: FragmentDeleteAccountBinding by viewBinding(FragmentDeleteAccountBinding::bind)

    val deleteAccountViewModel: DeleteAccountViewModel by viewModels()

    /**
     * Returns the same instance as deleteAccountViewModel, so the base class and this class share
     * one view model.
     */
    override val viewModel: DeleteAccountViewModel
        get() = deleteAccountViewModel

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Four collectors are launched with indices 0 to 3 on the view lifecycle scope, so each is
        // cancelled when the view is destroyed.
        getViewLifecycleOwner().lifecycleScope.launch(block = DeleteAccountCollector(this, null, this, 0))
        // Each button ignores taps within 600 ms of the last handled one; the index passed to
        // DeleteAccountClickAction picks the action.
        binding.btnStay.setDebouncedClickListener(600L, DeleteAccountClickAction(this, 0))
        binding.tilPassword.setEndIconOnClickListener(ViewClickListener(this, 16))
        binding.btnDeleteAccount.setDebouncedClickListener(600L, DeleteAccountClickAction(this, 1))
        binding.tvForgotPassword.setDebouncedClickListener(600L, DeleteAccountClickAction(this, 2))
        getViewLifecycleOwner().lifecycleScope.launch(block = DeleteAccountCollector(this, null, this, 1))
        getViewLifecycleOwner().lifecycleScope.launch(block = DeleteAccountCollector(this, null, this, 2))
        getViewLifecycleOwner().lifecycleScope.launch(block = DeleteAccountCollector(this, null, this, 3))
        // The back callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), ActionCallback(this, 3))
        if (passwordVisible) {
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        } else {
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
        }
    }
}
