package productlist

import android.view.View
import com.belrator.android.R
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.widget.LcwTextView

/**
 * Fills the product list's supplier balloon ([kind] 0): the supplier's company name, MERSIS
 * number, tax number and city, each as "label: value" and hidden when the value is empty.
 */
internal class SupplierInfoLambda(
    private val kind: Int,
    private val fragment: ProductListFragment,
    private val supplierInfo: SupplierInfoUiModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val strings = fragment.stringResourceManager
        show(view, R.id.tvSupplierName, strings.getString(R.string.supplierCompanyName), supplierInfo.companyName)
        show(view, R.id.tvSupplierMersisNumber, strings.getString(R.string.mersisNumber), supplierInfo.mersisNumber)
        show(view, R.id.tvSupplierTaxIdentityNumber, strings.getString(R.string.taxIdentificationNumber), supplierInfo.taxIdentityNumber)
        show(view, R.id.tvSupplierProvinceInfo, strings.getString(R.string.cityInformation), supplierInfo.city)
    }

    private fun show(view: View, id: Int, label: String, value: String) =
        ProductListFragment.showLabeledValue(fragment, view.requireViewById<LcwTextView>(id), label, value)
}
