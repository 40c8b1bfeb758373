// Stand-in for Firebase datatransport's transport context: the name of the backend its events go to.
package transport

class TransportContext(@JvmField val backendName: String)
