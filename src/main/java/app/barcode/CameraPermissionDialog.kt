package app.barcode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.locale.LocalizedStrings
import app.dispatch5.FeatureFactory
import app.masterpass.otp.BaseDialogFragment
import app.util.viewBinding
import com.belrator.android.R
import javax.inject.Inject
import ui.util.setDebouncedClickListener

/**
 * Dialog that the barcode scanner shows when the camera permission is missing: the close icon and
 * Cancel dismiss it, Settings opens this app's system settings page.
 */
class CameraPermissionDialog : BaseDialogFragment(4) {

    private val binding by viewBinding(CameraPermissionBinder)

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The 600 ms debounce keeps a double tap from acting twice.
        binding.ivClose.setDebouncedClickListener(600L) { dismiss() }
        binding.btnCancel.setDebouncedClickListener(600L) { dismiss() }
        binding.btnSettings.setDebouncedClickListener(600L) {
            // The package URI narrows the settings screen to this app.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", requireContext().packageName, null))
            startActivity(intent)
        }

        binding.tvDescription.text =
            stringResourceManager.getString(R.string.camPermissionRequiredForCameraSearch)
        binding.btnCancel.text = stringResourceManager.getString(R.string.cancel)
        binding.btnSettings.text = stringResourceManager.getString(R.string.settings)
    }

    companion object {
        /** The dialog's shared default arguments (read by its actions). */
        @JvmField
        val DEFAULT_ARGS: FeatureFactory = FeatureFactory.instance
    }
}
