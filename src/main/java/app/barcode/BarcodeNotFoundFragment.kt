package app.barcode

import android.os.Bundle
import android.view.View
import app.masterpass.otp.BaseDialogFragment
import app.locale.LocalizedStrings
import com.belrator.android.R
import javax.inject.Inject
import app.util.viewBinding
import ui.util.setDebouncedClickListener

/**
 * Dialog for a barcode that matched nothing. Both the button and the close icon run onDismiss and
 * then dismiss.
 */
class BarcodeNotFoundFragment :
    BaseDialogFragment(3) {

    private val binding by viewBinding(BarcodeNotFoundBinder)

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /**
     * Set by the scanner before the dialog is shown; defaults to a no-op, so dismissing works even
     * if none was set.
     */
    @JvmField
    var onDismiss: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The 600 ms debounce keeps a double tap from running onDismiss twice.
        binding.button.setDebouncedClickListener(600L) {
            onDismiss()
            dismiss()
        }

        binding.imageView.setDebouncedClickListener(600L) {
            onDismiss()
            dismiss()
        }

        binding.textView.text =
            stringResourceManager.getString(R.string.searchBarcodeCouldNotMatchAnyResult)
        binding.button.text = stringResourceManager.getString(R.string.okey)
    }

    companion object
}
