package submenu

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the submenu goes next: the last navigation event posted (null until an item is tapped). */
class SubMenuNavigation {
    val events = MutableStateFlow<SubMenuEvent?>(null)

    fun post(event: SubMenuEvent) {
        events.value = event
    }
}

/** The values handed on to the next screen, by key (the tapped item under "Submenu"). */
class NavigationArgs {
    val values = HashMap<String, Any>()
}

/** The submenu's state: the category path it shows and the page it tracks analytics under. */
class SubMenuViewModel @Inject constructor(val analytics: AnalyticsTracker) : ViewModel() {
    val navigation = SubMenuNavigation()
    val navigationArgs = NavigationArgs()
    var categoryPath: List<String> = emptyList()
    var pageInfo: String? = null
}
