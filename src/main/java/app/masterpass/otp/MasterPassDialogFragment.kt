package app.masterpass.otp

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.util.viewBinding
import app.view.binding.DialogFragmentMasterPassBinding
import com.belrator.android.R
import ui.util.setDebouncedClickListener

/**
 * The MasterPass confirmation dialog (BaseDialogFragment index 0): a found account, or in the
 * saved-card form the given title and description. Approve reports onConfirm, send-again
 * onResend; every way out reports onDismiss.
 */
class MasterPassDialogFragment : BaseDialogFragment(0) {

    val binding by viewBinding(DialogFragmentMasterPassBinding::bind)

    var onConfirm: () -> Unit = {}

    var onDismiss: () -> Unit = {}

    var onResend: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val isSavedDialog = args.getBoolean(ARG_IS_SAVED_DIALOG)
        // The same texts as the OTP dialog's ViewState: the saved-card form shows its arguments.
        binding.foundAccountTitleView.text =
            if (isSavedDialog) args.getString(ARG_TITLE) ?: getString(R.string.mPassSaveYourCardSafely)
            else getString(R.string.mPassAccountFound)
        binding.confirmDescriptionView.text =
            if (isSavedDialog) args.getString(ARG_DESCRIPTION).orEmpty()
            else getString(R.string.mPassConfirmCardListSmsCode)
        binding.resendCodeView.isVisible = onResend != null

        binding.ivClose.setDebouncedClickListener(600L) { dismiss() }
        binding.approveButton.setDebouncedClickListener(600L) {
            onConfirm()
            dismiss()
        }
        binding.resendCodeView.setDebouncedClickListener(600L) {
            onResend?.invoke()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.onDismiss.invoke()
    }

    companion object {
        // The keys OtpViewModel reads its arguments under.
        private const val ARG_DESCRIPTION = "argDescription"
        private const val ARG_TITLE = "argTitle"
        private const val ARG_IS_SAVED_DIALOG = "isSavedDialog"

        fun newInstance(description: String?, title: String?, isSavedDialog: Boolean) =
            MasterPassDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_IS_SAVED_DIALOG, isSavedDialog)
                }
            }
    }
}
