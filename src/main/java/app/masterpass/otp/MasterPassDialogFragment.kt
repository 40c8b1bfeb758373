package app.masterpass.otp

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirovia.turkiye.view.MPTextType
import kotlinx.coroutines.launch
import app.util.viewBinding
import app.view.binding.DialogFragmentMasterPassBinding
import com.belrator.android.R
import ui.util.setDebouncedClickListener

/**
 * The MasterPass confirmation dialog (BaseDialogFragment index 0): a found account, or in the
 * saved-card form the given title and description, with MasterPass's code field: a six-digit code,
 * or approve, has MasterPass verify it (OtpViewModel); a refused one shows its error, an approved
 * one reports onConfirm and closes. The code runs out after three minutes. Send-again reports
 * onResend; every way out reports onDismiss.
 */
class MasterPassDialogFragment : BaseDialogFragment(0) {

    val binding by viewBinding(DialogFragmentMasterPassBinding::bind)

    var onConfirm: () -> Unit = {}

    var onDismiss: () -> Unit = {}

    var onResend: (() -> Unit)? = null

    val viewModel: OtpViewModel by viewModels()

    private val timer = object : CountDownTimer(180_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() = viewModel.handleEvent(CardPointInfoSerializer)
    }

    /** Starts the code's three minutes again. */
    fun resetTimer() {
        timer.cancel()
        timer.start()
    }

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
        binding.otpCodeInput.type = MPTextType.OTP
        binding.otpCodeInput.doAfterTextChanged {
            viewModel.handleEvent(OnActivationCodeChanged(it.toString(), binding.otpCodeInput))
        }
        binding.approveButton.setDebouncedClickListener(600L) { viewModel.handleEvent(Approve) }
        for (kind in 0..1) {
            viewLifecycleOwner.lifecycleScope.launch { with(LifecycleCollector(kind, this@MasterPassDialogFragment, this@MasterPassDialogFragment)) { collectLifecycle() } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.approved.collect {
                onConfirm()
                dismiss()
            }
        }
        resetTimer()
        binding.resendCodeView.setDebouncedClickListener(600L) {
            onResend?.invoke()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        timer.cancel()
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
