package inputbinding

import android.widget.EditText

/** The input binding for a single text field. */
class InputBindingImpl(inputField: EditText) : InputBinding(inputField)
