// Stand-in for Firebase datatransport's event, as a backend decorates it and the store keeps it.
package transport

class TransportEvent
