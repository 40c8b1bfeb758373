package requests

import app.checkout.address3.ContactFormRepository
import app.core.PersonalFilterRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The bodies of the request flows that app.checkout.address.SwitchAction builds (a merged lambda:
 * the repository, the two values it sends, and the kind). Kind 8 renames a saved filter, kind 9
 * loads the contact form's sub-subjects of a topic and its type.
 */
class RequestBlocks(
    private val repository: Any?,
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            9 -> collector.emit(
                (repository as ContactFormRepository).getDeepSubSubjectListTR(first as String, second as String)
            )
            else -> collector.emitAll(
                (repository as PersonalFilterRepository).updatePersonalFilterName(first as String, second as String)
            )
        }
    }
}
