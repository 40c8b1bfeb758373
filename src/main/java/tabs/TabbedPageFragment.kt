package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The tab at [position] was selected. */
data class TabSelected(val position: Int)

/** A tabbed page's state: the selected tab's position. */
class TabbedPageViewModel : ViewModel() {
    val selectedTab = MutableStateFlow(0)

    fun send(event: TabSelected) {
        selectedTab.value = event.position
    }
}

/** A page of tabs; the selected tab's position goes to its view model. */
class TabbedPageFragment : Fragment() {
    val viewModel: TabbedPageViewModel by viewModels()
}
