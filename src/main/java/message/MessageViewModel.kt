package message

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Holds the messages its screen shows, one at a time. */
class MessageViewModel : ViewModel() {
    val messages = Channel<ShowMessage>(Channel.BUFFERED)
    val messageFlow: Flow<ShowMessage> = messages.receiveAsFlow()

    /** The message channel under the name the merged suspend lambda sends to. */
    val events get() = messages
}
