package summary

import kotlinx.coroutines.flow.Flow

/**
 * A summary screen's view model as the merged suspend lambda calls it: it loads its summary again.
 */
interface SummaryViewModel {
    fun reload()

    /** The screen's state and its rows, as its collectors read them (SuspendBlock kind 9, CheckoutLambda). */
    val uiState: Flow<Any?>
    val items: Flow<Any?>

    /** Itself, as SuspendBlock kind 9 reads the screen's view model (a lazy's value). */
    val value: SummaryViewModel get() = this
}
