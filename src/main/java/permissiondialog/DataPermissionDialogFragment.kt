/*
 * Shows a dialog with localized title and button text; tapping the image or the button dismisses
 * it.
 */
package permissiondialog

import android.os.Bundle
import android.view.View
import com.belrator.android.R
import ui.util.setDebouncedClickListener
import app.masterpass.otp.BaseDialogFragment
import javax.inject.Inject
import app.locale.LocalizedStrings
import app.util.viewBinding

public class DataPermissionDialogFragment : BaseDialogFragment(14) {
    private val binding by viewBinding(DataPermissionBinder.bindFunction)

    @Inject
    public lateinit var stringResourceManager: LocalizedStrings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks go through a debounced listener with 600, and dismiss is skipped when no dialog
        // is attached.
        binding.imageView.setDebouncedClickListener(600) {
            dialog?.dismiss()
        }

        binding.buttonView.setDebouncedClickListener(600) {
            dialog?.dismiss()
        }

        // stringResourceManager must be injected before this runs, or the lateinit access throws
        // UninitializedPropertyAccessException.
        binding.titleView.text = stringResourceManager.getString(R.string.insiderTooltipText)
        binding.buttonView.text = stringResourceManager.getString(R.string.close)
    }

    public companion object
}
