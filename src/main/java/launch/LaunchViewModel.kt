package launch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The launch screen's view model: the one-shot events its screen collects (LaunchEvent asks it to
 * go on from the launch screen).
 */
class LaunchViewModel : ViewModel() {
    val events = Channel<LaunchEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()
}
