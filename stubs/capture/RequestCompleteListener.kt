// Stand-in for CameraX's capture-request listener that keeps the completer of its request's future
// (package-private in the library), as the merged future resolver stores it.
package capture

import futures.FutureCompleter

class RequestCompleteListener {
    @JvmField var completer: FutureCompleter? = null
}
