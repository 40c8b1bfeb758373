package tamara

import android.widget.EditText
import androidx.lifecycle.MutableLiveData

/**
 * The Tamara payment screen's binding as its field's two-way listener reads it: the input field
 * and the view model whose input value the field's text is copied into.
 */
class TamaraPaymentBindingImpl(val inputField: EditText) {
    var viewModel: InputModel? = null

    /** The screen's value that the input field edits. */
    class InputModel {
        val inputValue = MutableLiveData<String>()
    }
}
