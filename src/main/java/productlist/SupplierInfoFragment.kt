package productlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.belrator.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.widget.LcwTextView

/**
 * The supplier of a product list's products: its company name, MERSIS number, tax number and
 * city, each under its label (bound by ViewActionHandler's kind 0).
 */
class SupplierInfoFragment : BottomSheetDialogFragment(R.layout.fragment_supplier_info) {

    /** Where the labels come from. */
    val resourceProvider: Context
        get() = requireContext()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supplierInfo = BundleCompat.getParcelable(
            requireArguments(), ARG_SUPPLIER_INFO, SupplierInfoUiModel::class.java
        ) ?: SupplierInfoUiModel()
        ViewActionHandler(0, this, supplierInfo).invoke(view)
    }

    /** Shows [label] and [value] on one line of [view]. */
    fun setSupplierInfoText(view: LcwTextView, label: String, value: String) {
        view.text = "$label $value"
    }

    companion object {
        private const val ARG_SUPPLIER_INFO = "supplierInfo"

        fun newInstance(supplierInfo: SupplierInfoUiModel) = SupplierInfoFragment().apply {
            arguments = bundleOf(ARG_SUPPLIER_INFO to supplierInfo)
        }
    }
}
