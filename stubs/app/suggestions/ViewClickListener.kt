// Stand-in for the Facebook SDK's suggested-events click listener: the screen its view is on, and the
// events already handled.
package app.suggestions

class ViewClickListener(@JvmField val screenName: String) {
    companion object {
        @JvmField val handledEvents: MutableSet<String> = HashSet()
    }
}
