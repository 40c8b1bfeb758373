/*
 * Shows an error dialog whose title, description and code row come from the message and code
 * fields set before it is displayed, and can also clear the customer session. All view setup
 * happens in onViewCreated, which reads the injected string and session objects, so both lateinit
 * fields must be assigned before the view exists. Either button dismisses the dialog, behind a
 * click debounce.
 */
package ui.error

import android.os.Bundle
import android.view.View
import app.masterpass.otp.BaseDialogFragment
import ui.util.setDebouncedClickListener
import com.lcw.feature.databinding.DialogFragmentGeneralErrorBinding
import com.belrator.android.R
import app.locale.LocalizedStrings
import app.session4.CustomerSessionStore
import app.util.viewBinding

class GeneralErrorDialogFragment : BaseDialogFragment(13) {

    val binding: DialogFragmentGeneralErrorBinding by viewBinding(DialogFragmentGeneralErrorBinding::bind)
    /**
     * Must be assigned before onViewCreated runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stringResourceManager: LocalizedStrings
    lateinit var authManager: CustomerSessionStore
    var message: String = ""
    var code = ""
    /**
     * newInstance does not set this; when the caller sets it to true, the session is cleared each
     * time the view is created.
     */
    var clearAuth = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty or non-numeric code gives null, so it falls to the default title, while "2010"
        // parses to 2010.
        val numericCode = code.toIntOrNull()
        // Code 2010 has its own title; any other code gets the default title.
        when (numericCode) {
            2010 -> binding.tvTitle.text = stringResourceManager.getString(R.string.stockSurpassed)
            else -> binding.tvTitle.text = stringResourceManager.getString(R.string.somethingWrong)
        }

        binding.apply {
            btnOkay.text = stringResourceManager.getString(R.string.okey)
            tvDescription.text =
                message.ifEmpty { stringResourceManager.getString(R.string.somethingWrong) }
            root.contentDescription =
                message.ifEmpty { stringResourceManager.getString(R.string.somethingWrong) }
            tvCode.text = stringResourceManager
                .formatString(R.string.wordWithColon, stringResourceManager.getString(R.string.code))
            // With no code, both the value and its label are hidden, so no empty row is shown.
            if (code.isNotEmpty()) tvStatus.text = code else {
                tvStatus.visibility = View.GONE
                tvCode.visibility = View.GONE
            }

            if (clearAuth) {
                authManager.clearSession()
            }

            // dismissAllowingStateLoss avoids the exception that plain dismiss throws once state
            // has been saved.
            btnOkay.setDebouncedClickListener(DEBOUNCE_TIME) {
                dismissAllowingStateLoss()
            }

            ivClose.setDebouncedClickListener(DEBOUNCE_TIME) {
                dismissAllowingStateLoss()
            }

        }
    }

    companion object {
        private const val DEBOUNCE_TIME = 600L

        /** A dialog that shows [message] (the default text when it is empty or null) and [code]. */
        fun newInstance(message: String?, code: String): GeneralErrorDialogFragment =
            GeneralErrorDialogFragment().also {
                it.message = message.orEmpty()
                it.code = code
            }
    }

}
