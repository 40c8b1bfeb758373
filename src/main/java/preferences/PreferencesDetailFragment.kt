package preferences

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

/** The cookie preferences' details page, over the main page. */
class PreferencesDetailFragment : DialogFragment() {
    val viewModel: PreferencesViewModel by activityViewModels()
}
