/*
 * Shows a dialog asking the user to enable location permission through the system app settings,
 * and closes it once fine location is granted. Closing on resume covers the user coming back from
 * the settings screen. Its texts come from stringResourceManager, which must be assigned before
 * the view is created.
 */
package app.store.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import app.locale.LocalizedStrings
import app.masterpass.otp.BaseDialogFragment
import app.util.viewBinding
import app.view.binding.FragmentLocationPermissionBinding
import com.belrator.android.R
import ui.util.setDebouncedClickListener

class LocationPermissionDialogFragment : BaseDialogFragment(15) {

    /**
     * lateinit, so reading it in onViewCreated before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stringResourceManager: LocalizedStrings

    override fun onResume() {
        super.onResume()

        // Only fine location is checked, so a coarse-only grant keeps the dialog open.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button ignores repeated taps within 600 ms.
        binding.ivClose.setDebouncedClickListener(600L) { dismiss() }

        binding.btnCancel.setDebouncedClickListener(600L) { dismiss() }

        binding.btnSettings.setDebouncedClickListener(600L) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" URI makes the settings screen open on this app's own details page.
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }

        binding.tvDescription.text = stringResourceManager.getString(R.string.locationPermissionDescription)

        binding.btnCancel.text = stringResourceManager.getString(R.string.cancel)

        binding.btnSettings.text = stringResourceManager.getString(R.string.settings)

    }

    /**
     * The binding is tied to the fragment's view, so it is usable only while that view exists.
     */
    private val binding
        by viewBinding(FragmentLocationPermissionBinding::bind)
}
