// Stand-ins for Firebase Sessions' session data and its data store (the id generator a corrupted
// store's replacement session takes its id from).
package app.session

import java.util.UUID

data class SessionData(val sessionId: String, val backgroundTime: Long?, val details: Any?)

class SessionDataStore(val modelId: IdGenerator = IdGenerator()) {
    class IdGenerator {
        fun generate(previous: String?): String = UUID.randomUUID().toString().replace("-", "")
    }
}
