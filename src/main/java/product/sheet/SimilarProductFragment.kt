package product.sheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import similarproduct.SimilarProductActionListener

/**
 * The similar products sheet: the products it is opened with ("SIMILAR_PRODUCT_LIST"), one row
 * each, under the list name its analytics events carry ("CUSTOM_ITEM_LIST_NAME").
 */
class SimilarProductFragment : BottomSheetDialogFragment() {

    /** The sheet's view model (b) while it is bound, as the rows' favourite taps reach it. */
    val viewModel = ViewModelRef()

    class ViewModelRef {
        @JvmField var b: SimilarProductActionListener? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val products = BundleCompat.getParcelableArrayList(requireArguments(), "SIMILAR_PRODUCT_LIST", Parcelable::class.java)
        products.orEmpty().forEach { product ->
            rows.addView(TextView(requireContext()).apply { text = titleOf(product) })
        }
        return rows
    }

    private fun titleOf(product: Parcelable): String = when (product) {
        is ProductBoxUiModel -> product.title
        is ProductItemUiModel -> product.optionProductTitle
        else -> ""
    }

    companion object {
        /** The sheet for [productList], its analytics under [customItemListName]. */
        fun create(customItemListName: String?, productList: ArrayList<out Parcelable>): SimilarProductFragment =
            SimilarProductFragment().apply {
                arguments = bundleOf("CUSTOM_ITEM_LIST_NAME" to customItemListName, "SIMILAR_PRODUCT_LIST" to productList)
            }
    }
}
