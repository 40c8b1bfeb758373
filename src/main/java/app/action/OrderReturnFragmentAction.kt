/*
 * Runs one fragment action chosen by actionId and returns its value. 0 opens the camera when
 * CAMERA is granted and otherwise requests it, 1 opens the image picker, 2 creates a new
 * OrderReturnAdapter, and any other value sends OnBackPressed to the view model; all but 2 return
 * Unit.
 */
package app.action

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import orderreturn.ui.OrderReturnAdapter

class OrderReturnFragmentAction(private val fragment: OrderReturnFragment, private val actionId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.launchCamera()
                } else {
                    fragment.pickFileLauncher.launch(Manifest.permission.CAMERA)
                }
                Unit
            }
            1 -> {
                fragment.launchImagePicker()
                Unit
            }
            2 -> {
                OrderReturnAdapter(fragment, fragment.stringResourceManager)
            }
            else -> {
                fragment.getViewModel().handleAction(OnBackPressed)
                Unit
            }
        }
    }
}
