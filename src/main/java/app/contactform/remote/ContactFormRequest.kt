package app.contactform.remote

import app.checkout.address3.ContactFormRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The contact form's request as a flow body (FlowBuilder runs it for each collector): kind 0 loads
 * the case types of the chosen topic [topicId] (SwitchInvoker kind 27), the call the form's view
 * model makes when a topic is picked.
 */
class ContactFormRequest(
    private val repository: ContactFormRepository,
    private val topicId: String,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.getSubSubjectListTR(topicId))
    }
}
