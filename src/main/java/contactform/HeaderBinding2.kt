package contactform

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

/**
 * The contact form's taps (action): 0 sends the form once every shown field and choice passes its
 * check, 1 picks a file to add, 2 leaves the sent form, 5 asks for the phone's country list, and
 * any other value (6, the consent text's link) opens the clarification page.
 */
class HeaderBinding2(private val fragment: ContactFormFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> with(fragment.binding) {
                val personal = listOf(firstNameInput, lastNameInput, emailInput).filter { it.isVisible }
                personal.forEach { it.validate() }
                if (phoneInput.isVisible) phoneInput.validate()
                messageInput.validate(messageInput.text)
                // A level with no choices to offer needs none.
                val chosen = listOf(topicSpinner, topicTypeSpinner, subTopicSpinner)
                    .all { it.dataSet.isEmpty() || it.isValid() }
                val valid = personal.all { it.isValid } && (!phoneInput.isVisible || phoneInput.isValid()) &&
                    messageInput.isValid && chosen
                if (valid) {
                    fragment.viewModel.onAction(
                        ContactFormSubmission(
                            firstNameInput.text, lastNameInput.text, emailInput.text, phoneInput.getPhoneNumber(),
                            messageInput.text, orderNumberInput.text, fragment.viewModel.uiState.value.files
                        )
                    )
                }
            }
            1 -> fragment.pickImage()
            2 -> fragment.findNavController().navigateUp()
            5 -> fragment.viewModel.onAction(OnGeoPhoneListRequested)
            else -> fragment.viewModel.onAction(SubmitClicked)
        }
    }
}
