package checkout.address2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import repository.IntentionRepository
import state.SessionViewModel
import app.core.NetworkClient
import kotlin.coroutines.Continuation

/**
 * The shrinker's merged suspend block under this name: each kind is a block that its caller
 * launches, with the values it captured in [p1]..[p4]. Written from its callers; kinds whose
 * callers are not in the build yet are added as those callers come in.
 *
 * - [KIND_RETRIEVE_INTENTION] (ObremexSdkActivity's start): the payment SDK's session retrieves the
 *   intention of the launch's public key and client secret over the SDK's API client; a failure's
 *   text becomes the session's error message, and loading ends either way.
 */
class CollectionActionContinuation(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(session: SessionViewModel, publicKey: String, clientSecret: String, completion: Continuation<*>?) :
        this(session, publicKey, clientSecret, completion, KIND_RETRIEVE_INTENTION)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            KIND_RETRIEVE_INTENTION -> {
                val session = p1 as SessionViewModel
                try {
                    val repository = IntentionRepository(GlobalContext.get().get<NetworkClient>())
                    session.intentionResponse.value = repository.retrieveIntention(p2 as String, p3 as String)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    session.errorMessage.value = e.message
                } finally {
                    session.loading.value = false
                }
            }
            else -> throw IllegalStateException("CollectionActionContinuation: kind $kind has no caller in the build")
        }
    }

    companion object {
        /** A free kind number for the four-argument call of the SDK's start. */
        const val KIND_RETRIEVE_INTENTION = 40
    }
}
