package emailform

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import util.hideKeyboard

/** The address a form's e-mail field took. */
data class EmailEntered(val email: String)

/** A form's page state: the last e-mail entered (null until one is). */
class EmailFormViewModel : ViewModel() {
    val entered = MutableStateFlow<EmailEntered?>(null)

    fun send(event: EmailEntered) {
        entered.value = event
    }
}

/** A form that asks for an e-mail address; once one is entered the keyboard goes away. */
class EmailFormFragment : Fragment() {
    val pageViewModel: EmailFormViewModel by viewModels()

    fun afterEmailEntered() {
        activity?.hideKeyboard()
    }
}
