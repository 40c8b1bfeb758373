package app.valu.options

import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment

class TenureSelectionCallback(
    private val fragment: ValuOptionsFragment,
    private val kind: Int
) : (Tenure) -> Unit {
    /**
     * Every kind stores the tenure in fragment.h; kind does not change the result.
     */
    override fun invoke(tenure: Tenure) {
        when (kind) {
            0 -> fragment.h = tenure
            else -> fragment.h = tenure
        }
    }
}
