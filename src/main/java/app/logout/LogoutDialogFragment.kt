package app.logout

import android.os.Bundle
import android.view.View
import app.locale.LocalizedStrings
import app.masterpass.otp.BaseDialogFragment
import app.util.viewBinding
import app.view.binding.DialogFragmentLogoutBinding
import com.belrator.android.R
import javax.inject.Inject
import ui.util.setDebouncedClickListener

/**
 * Asks the user to confirm logging out. The account screen sets onConfirm, which logs out; the
 * close icon and Cancel only dismiss.
 */
class LogoutDialogFragment : BaseDialogFragment(6) {

    private val binding by viewBinding(DialogFragmentLogoutBinding::bind)

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /** Set by the host before the dialog is shown. */
    @JvmField
    var onConfirm: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The 600 ms debounce keeps a double tap from logging out twice.
        binding.ivClose.setDebouncedClickListener(600L) { dismiss() }
        binding.btnCancel.setDebouncedClickListener(600L) { dismiss() }
        binding.btnLogout.setDebouncedClickListener(600L) {
            onConfirm()
            dismiss()
        }

        binding.tvLogoutMessage.text = stringResourceManager.getString(R.string.logoutConfirmation)
        binding.btnCancel.text = stringResourceManager.getString(R.string.cancel)
        binding.btnLogout.text = stringResourceManager.getString(R.string.logout)
    }

    companion object
}
