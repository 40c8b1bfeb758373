package listing

/**
 * A listing screen's view model as the merged suspend lambda calls it: it loads its list.
 */
interface ListingViewModel {
    fun load()

    /** The screen's one-shot effects (a refresh of the list among them). */
    val effects: kotlinx.coroutines.channels.Channel<Any>
}
