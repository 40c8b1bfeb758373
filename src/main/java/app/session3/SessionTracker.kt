/*
 * Holds per-session collections and a random UUID string that identifies the instance. register
 * stores BasketArgs under the key mappingKey builds from the definition's type and scope, so a
 * later registration with an equal key replaces the earlier one. Equality and hash code depend
 * only on sessionId.
 */
package app.session3

import app.mapping.mappingKey
import app.registry.BasketArgs
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class SessionTracker {

    val sessionId = UUID.randomUUID().toString()

    val seenKeys = HashSet<Any?>()
    val entries = HashMap<String, BasketArgs>()
    val closedKeys = HashSet<Any?>()
    val history = ArrayList<Any>()

    fun register(args: BasketArgs) {
        val definition = args.definition
        val key = mappingKey(definition.type, null, definition.scope)
        entries[key] = args
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SessionTracker
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }
}
