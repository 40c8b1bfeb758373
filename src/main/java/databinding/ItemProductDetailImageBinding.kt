package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

/** View binding of layout/item_product_detail_image.xml: one product image (OrderDetailAdapter mode 3). */
class ItemProductDetailImageBinding(private val rootView: View) : ViewBinding {
    val productImageView: LcwImageView = rootView.requireViewById<LcwImageView>(R.id.productImageView)
    val blurView: LcwView = rootView.requireViewById<LcwView>(R.id.blurView)
    val tvInterestedProducts: LcwTextView = rootView.requireViewById<LcwTextView>(R.id.tvInterestedProducts)
    val similarGroup: Group = rootView.requireViewById<Group>(R.id.similarGroup)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemProductDetailImageBinding(inflater.inflate(R.layout.item_product_detail_image, parent, attachToParent))
    }
}
