/*
 * Turns a callback value from the contact form screen into a view model action, with the branch
 * fixed by resultType at construction: 0 for text input, 1 for a topic type, 2 for a subtopic, 3
 * for a file deletion, and any other value for a topic. Each branch casts value to the type it
 * expects, so a mismatched value throws ClassCastException.
 */
package contactform

import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel
import app.spinner.SpinnerItem

class ContactFormActionHandler(
    private val fragment: ContactFormFragment,
    private val resultType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (resultType) {
            0 -> {
                // Only an empty string touches the error value; non-empty input leaves errorValue
                // as it was.
                if ((value as String).isEmpty()) {
                    fragment.binding.textInput.errorValue = ""
                }
            }
            1 ->{
                val spinnerValue = value as SpinnerItem
                fragment.viewModel.onAction(OnTopicTypeSelect(ContactFormSubjectUiModel(spinnerValue.text, spinnerValue.id)))
            }
            2 ->{
                val spinnerValue = value as SpinnerItem
                fragment.viewModel.onAction(OnSubTopicSelect(ContactFormSubjectUiModel(spinnerValue.text, spinnerValue.id)))
            }
            3 -> fragment.viewModel.onAction(DeleteFileAction(value as ContactFormFileUiModel))
            else ->
            {
                val spinnerValue = value as SpinnerItem
                fragment.viewModel.onAction(OnTopicSelect(ContactFormSubjectUiModel(spinnerValue.text, spinnerValue.id)))
            }
        }
    }
}
