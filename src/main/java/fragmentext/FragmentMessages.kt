package fragmentext

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short messages a screen shows its user. */
object FragmentMessages {
    /** Shows [message] over [fragment]'s screen. */
    fun showMessage(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
