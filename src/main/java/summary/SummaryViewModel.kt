package summary

/**
 * A summary screen's view model as the merged suspend lambda calls it: it loads its summary again.
 */
interface SummaryViewModel {
    fun reload()
}
