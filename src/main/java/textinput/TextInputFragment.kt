package textinput

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A screen of keyed text fields; the merged text watcher (SwitchLambda kind 15) hands each field's text to its view model. */
class TextInputFragment : Fragment() {
    val viewModel: TextInputViewModel by viewModels()
}

/** Keeps the texts of a text input screen by their field's key. */
class TextInputViewModel : ViewModel() {
    val texts = MutableStateFlow<Map<String, String>>(emptyMap())

    fun onEvent(event: OnTextInputChanged) {
        texts.update { it + (event.key to event.text) }
    }
}

/** The text of the field with [key] changed to [text]. */
data class OnTextInputChanged(val key: String, val text: String)
