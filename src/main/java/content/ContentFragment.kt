package content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A screen whose view model sends it one-time content events. */
abstract class ContentFragment : Fragment() {
    abstract fun contentViewModel(): ContentViewModel

    /** Shows what a content event of the view model asks for. */
    abstract fun onContentEvent(event: Any?)
}

/** The view model of a [ContentFragment]: the events its screen collects. */
open class ContentViewModel : ViewModel() {
    protected val eventFlow = MutableSharedFlow<Any?>()
    val events: SharedFlow<Any?> = eventFlow
}
