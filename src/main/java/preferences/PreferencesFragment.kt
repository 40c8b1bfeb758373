package preferences

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

/** The cookie preferences dialog (its main page). */
class PreferencesFragment : DialogFragment() {
    val viewModel: PreferencesViewModel by activityViewModels()
}
