package app.common

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Runtime-permission checks of a screen (HomeFragment2 asks for notifications). */
object RequestHandler {

    /** True when the fragment's app already holds every one of the permissions. */
    fun hasPermissions(fragment: Fragment, permissions: Array<String>): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
}
