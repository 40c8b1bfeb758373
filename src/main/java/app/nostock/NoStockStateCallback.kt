/*
 * Applies one state value to the sheet. Case 0 takes a Boolean that sets whether the continue
 * button is clickable, and any other case casts the value to String without using it. Both cases
 * re-apply the fragment's top margin.
 */
package app.nostock

class NoStockStateCallback(
    private val caseIndex: Int,
    private val fragment: NoStockFragment
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (caseIndex) {
            0 -> {
                fragment.binding.btnContinue.isClickable = v as Boolean
                fragment.applyTopMargin()
            }
            else -> {
                v as String
                fragment.applyTopMargin()
            }
        }
    }
}
