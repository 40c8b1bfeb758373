package contactform

import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel

/** The form's entries as the send reads them: the submission under its other name. */
typealias ContactFormFields = ContactFormSubmission

/** The three subjects a contact form is sent under: its topic, case type and sub case type. */
data class ContactFormSubjects(
    val topic: ContactFormSubjectUiModel,
    val caseType: ContactFormSubjectUiModel,
    val subCaseType: ContactFormSubjectUiModel,
)
