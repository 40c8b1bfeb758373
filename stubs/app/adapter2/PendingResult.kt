// Stand-in for a library's task-chain step (not served): the result it hands its owner as the
// latest once the task before it is done, unless that task failed and failures are not ignored.
package app.adapter2

class PendingResult(@JvmField val owner: Owner, @JvmField val result: Any?, @JvmField val ignoreFailure: Boolean) {
    interface Owner {
        var latest: Any?
    }
}
