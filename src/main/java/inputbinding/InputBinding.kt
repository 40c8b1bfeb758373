package inputbinding

import android.widget.EditText

/** A text input bound two ways: what is typed goes to its view model's text state. */
abstract class InputBinding(@JvmField val inputField: EditText) {
    @JvmField
    var viewModel: InputViewModel? = null
}

/** The view model of an input: the state that holds its text. */
open class InputViewModel {
    @JvmField
    var textState: InputTextState? = null
}

/** The typed text. */
class InputTextState {
    var text: String = ""
        private set

    fun update(text: String) {
        this.text = text
    }
}
