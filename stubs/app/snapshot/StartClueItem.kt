// Stand-in for Compose runtime's state object base (the one that records which kinds of reader
// have read it) under the shrinker's name, as the merged lambda
// app.checkout.address.DispatchingLambda (kinds 3 and 4) filters a snapshot's changed objects.
package app.snapshot

/** A state object with the reader kinds that read it: 1 composition, 2 snapshot observer, 4 snapshot flow. */
open class StartClueItem {
    @JvmField
    var readerKinds: Int = 0

    fun hasFlag(flag: Int): Boolean = readerKinds and flag != 0
}
