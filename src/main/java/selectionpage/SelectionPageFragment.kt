package selectionpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The page's selection component was tapped. */
object SelectionClicked

/** A selection page's state: how often its selection was tapped. */
class SelectionPageViewModel : ViewModel() {
    val clicks = MutableStateFlow(0)

    fun send(event: SelectionClicked) {
        clicks.value = clicks.value + 1
    }
}

/** A page with a selection component (such as a choice between delivery options). */
class SelectionPageFragment : Fragment() {
    val pageViewModel: SelectionPageViewModel by viewModels()
}
