package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/item_discount.xml: one coupon of the discounts list, as CouponAdapter reads it. */
class ItemDiscountBinding(
    private val rootView: LcwConstraintLayout,
    val constraintLayoutMergedDiscount: LcwConstraintLayout,
    val discountIcon: LcwImageView,
    val tvCouponTitle: LcwTextView,
    val tvCouponStatus: LcwTextView,
    val tvCouponDescription: LcwTextView,
    val tvCouponExpirationDate: LcwTextView,
    val tvCouponExpirationDateValue: LcwTextView,
    val cvCouponCode: LcwCardView,
    val tvCouponCode: LcwTextView,
    val ivCouponCodeCopy: LcwImageView,
    val tvViewProducts: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDiscountBinding {
            val view = inflater.inflate(R.layout.item_discount, parent, attachToParent)
            return ItemDiscountBinding(
                view as LcwConstraintLayout,
                view.findViewById(R.id.constraintLayoutMergedDiscount)!!,
                view.findViewById(R.id.discountIcon)!!,
                view.findViewById(R.id.tvCouponTitle)!!,
                view.findViewById(R.id.tvCouponStatus)!!,
                view.findViewById(R.id.tvCouponDescription)!!,
                view.findViewById(R.id.tvCouponExpirationDate)!!,
                view.findViewById(R.id.tvCouponExpirationDateValue)!!,
                view.findViewById(R.id.cvCouponCode)!!,
                view.findViewById(R.id.tvCouponCode)!!,
                view.findViewById(R.id.ivCouponCodeCopy)!!,
                view.findViewById(R.id.tvViewProducts)!!,
            )
        }
    }
}
