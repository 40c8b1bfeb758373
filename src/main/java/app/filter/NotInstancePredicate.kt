/*
 * Returns true for any selection result that is not a Type.
 */
package app.filter

object NotInstancePredicate : (AddressSelectionResult) -> Boolean {
    override fun invoke(input: AddressSelectionResult): Boolean =
        input !is Type
}
