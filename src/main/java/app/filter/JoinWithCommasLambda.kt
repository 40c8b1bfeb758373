/*
 * Folds items into a comma-separated string, with no separator before the first item.
 */
package app.filter

object JoinWithCommasLambda : (String, AddressSelectionResult) -> String {
    override fun invoke(initial: String, event: AddressSelectionResult): String {
        return if (initial.isEmpty()) event.toString() else "$initial, $event"
    }
}
