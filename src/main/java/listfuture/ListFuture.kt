package listfuture

import futures.FutureCompleter

/** A future of a list of results, completed through the completer attached to it once. */
class ListFuture {
    var completer: FutureCompleter? = null
}
