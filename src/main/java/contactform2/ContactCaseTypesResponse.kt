package contactform2

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of ContactFormService.getContactTopicType: the case types of a topic, which
 * UiModelMapper.toContactFormFromOptions reads from list.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.contactform.ContactCaseTypesResponse")
class ContactCaseTypesResponse(
    @SerialName("contactCaseTypes")
    val list: List<ContactCaseTypeDto?>? = null
) : BaseResponse() {
    /** The case types under the name the contact form's view model reads them by. */
    val subSubjectList get() = list
}

/**
 * One case type of the contact form: its id and its name.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.contactform.ContactCaseTypeDto")
data class ContactCaseTypeDto(
    val caseTypeId: String? = null,
    val caseTypeName: String? = null
)
