package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import views.ViewLookup

/**
 * View binding of layout/order_return_item.xml, a product row of the order return form, as
 * OrderReturnAdapter reads it.
 */
class OrderReturnItemBinding(
    private val rootView: ConstraintLayout,
    val cbProduct: MaterialCheckBox,
    val ivProductRefund: LcwImageView,
    val tvSellerName: LcwTextView,
    val tvTitle: LcwTextView,
    val tvSizeTitle: LcwTextView,
    val tvSize: LcwTextView,
    val tvQuantityTitle: LcwTextView,
    val tvQuantity: LcwTextView,
    val clCount: ConstraintLayout,
    val ivMinus: LcwImageView,
    val tvCount: LcwTextView,
    val ivPlus: LcwImageView,
    val tvUnitPrice: LcwTextView,
    val tvPrice: LcwTextView,
    val groupSelectReason: Group,
    val tvReason: LcwTextView,
    val etReturnReason: TextInputEditText,
    val clFileAdd: ConstraintLayout,
    val itemAddFile: ItemAddFileBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderReturnItemBinding {
            val root = inflater.inflate(R.layout.order_return_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Throws, naming the view, when the layout lacks one of them. */
        @JvmStatic
        fun bind(view: View): OrderReturnItemBinding {
            fun <T : View> find(id: Int): T = ViewLookup.findViewByIdRecursive<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return OrderReturnItemBinding(
                view as ConstraintLayout,
                find(R.id.cbProduct),
                find(R.id.ivProductRefund),
                find(R.id.tvSellerName),
                find(R.id.tvTitle),
                find(R.id.tvSizeTitle),
                find(R.id.tvSize),
                find(R.id.tvQuantityTitle),
                find(R.id.tvQuantity),
                find(R.id.clCount),
                find(R.id.ivMinus),
                find(R.id.tvCount),
                find(R.id.ivPlus),
                find(R.id.tvUnitPrice),
                find(R.id.tvPrice),
                find(R.id.groupSelectReason),
                find(R.id.tvReason),
                find(R.id.etReturnReason),
                find(R.id.clFileAdd),
                ItemAddFileBinding.bind(find(R.id.itemAddFile)),
            )
        }
    }
}
