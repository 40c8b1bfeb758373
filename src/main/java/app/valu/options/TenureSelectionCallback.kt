package app.valu.options

import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment

class TenureSelectionCallback(
    private val fragment: ValuOptionsFragment,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * Every kind stores the tenure as the fragment's selected one; kind does not change the result.
     */
    override fun invoke(tenure: Any) {
        when (kind) {
            0 -> fragment.selectedTenure = tenure as Tenure
            else -> fragment.selectedTenure = tenure as Tenure
        }
    }
}
