package listing

/**
 * A listing screen's view model as the merged suspend lambda calls it: it loads its list.
 */
interface ListingViewModel {
    fun load()
}
