// Stand-in for Firebase datatransport's backend: decorates an event before it is stored.
package transport.backends

import transport.TransportEvent

fun interface EventBackend {
    fun decorate(event: TransportEvent): TransportEvent
}
