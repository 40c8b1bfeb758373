package options

import entries.EntryList

/** An option known by its [key]; DefaultMediaCallbacks.containsAnyName looks names up among [entries]. */
class NamedOption(@JvmField val key: String) {
    companion object {
        /** The options registered by name: none in this build. */
        @JvmField
        val entries = EntryList(emptyList())
    }
}
