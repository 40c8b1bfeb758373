package message

import androidx.lifecycle.ViewModel
import app.locale.LocalizedStrings
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Holds the messages its screen shows, one at a time, and the strings they are read from. */
class MessageViewModel @Inject constructor(val strings: LocalizedStrings) : ViewModel() {
    val messages = Channel<ShowMessage>(Channel.BUFFERED)
    val messageFlow: Flow<ShowMessage> = messages.receiveAsFlow()

    /** The message channel under the name the merged suspend lambda sends to. */
    val events get() = messages
}
