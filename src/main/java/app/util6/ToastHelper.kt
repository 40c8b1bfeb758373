package app.util6

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short message over a screen, under the names its callers use. */
object ToastHelper {
    @JvmStatic
    fun show(fragment: Fragment, message: String?) {
        Toast.makeText(fragment.requireContext(), message.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, message: String?) = show(fragment, message)

    @JvmStatic
    fun showToast(fragment: Fragment, message: String?) = show(fragment, message)

    @JvmStatic
    fun showError(fragment: Fragment, message: String?) = show(fragment, message)
}

/** The same message, as the Souhoola options screen's callbacks show it. */
fun Fragment.showToast(message: String?) = ToastHelper.show(this, message)
