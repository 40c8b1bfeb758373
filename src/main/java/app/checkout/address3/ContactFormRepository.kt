package app.checkout.address3

import app.amount.mapping.UiModelMapper
import com.lcw.feature.checkout.data.service.ContactFormService
import app.error.ErrorMapper
import app.network.model.BaseResponse
import contactform2.ContactCaseTypesResponse
import contactform2.ContactMessageRequest
import contactform2.ContactSubTopicResponse
import contactform2.ContactTopicDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds the dispatcher and service for contact-form calls and inherits ErrorMapper.
 */
class ContactFormRepository(
    val dispatcher: CoroutineDispatcher,
    private val contactFormService: ContactFormService,
    uiModelMapper: UiModelMapper
) : ErrorMapper() {

    /**
     * The contact form's topics; requestType is the form's kind (1, the contact form), which the
     * topics call does not take. A reply without a body gives no topics.
     */
    suspend fun getSubjectListTR(requestType: Int): List<ContactTopicDto?> = withContext(dispatcher) {
        contactFormService.getContactTopics().body()?.list.orEmpty()
    }

    /** The topic types (case types) of a topic. */
    suspend fun getSubSubjectListTR(topicId: String): ContactCaseTypesResponse = withContext(dispatcher) {
        contactFormService.getContactTopicType(topicId).bodyOrThrow()
    }

    /** The sub topics of a topic and one of its types. */
    suspend fun getDeepSubSubjectListTR(topicId: String, topicTypeId: String): ContactSubTopicResponse =
        withContext(dispatcher) { contactFormService.getContactSubTopics(topicId, topicTypeId).bodyOrThrow() }

    suspend fun submitContactForm(request: ContactMessageRequest): BaseResponse = withContext(dispatcher) {
        contactFormService.sendContactMessages(request).bodyOrThrow()
    }

    private fun <T> Response<T>.bodyOrThrow(): T = body() ?: throw HttpException(this)
}
