package contactform2

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of ContactFormService.getContactTopics: the contact form's topics, which
 * UiModelMapper.toContactFormFromList reads from list.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.contactform.ContactTopicsResponse")
class ContactTopicsResponse(
    @SerialName("contactTopics")
    val list: List<ContactTopicDto?>? = null
) : BaseResponse()
