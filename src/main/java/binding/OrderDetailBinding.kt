package binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView

/**
 * The binding that the order detail's address and info components build from their own layouts'
 * children, root first; nothing reads a child through it, so it keeps the root alone.
 */
class OrderDetailBinding private constructor(private val root: LcwConstraintLayout) : ViewBinding {

    /** view_order_detail_address, as OrderDetailAddressComponentView passes it. */
    constructor(
        root: LcwConstraintLayout, billingAddressLayout: LcwLinearLayout, tvAddress: LcwTextView,
        tvAddressCityCounty: LcwTextView, tvAddressTitle: LcwTextView, tvBillingAddress: LcwTextView,
        tvBillingAddressCityCounty: LcwTextView, tvBillingAddressNameSurname: LcwTextView,
        tvBillingAddressPhoneNumber: LcwTextView, tvBillingAddressTitle: LcwTextView, tvInfoMassage: LcwTextView,
        tvNameSurname: LcwTextView, tvPhoneNumber: LcwTextView, tvShippingAddress: LcwTextView, viewAddress: LcwView,
    ) : this(root)

    /** view_order_detail_info, as OrderDetailInfoComponentView passes it. */
    constructor(
        root: LcwConstraintLayout, consolidatedOrderNumberTitle: LcwTextView, ivConsolidatedOrderNumberCopy: LcwImageView,
        ivOrderNumberCopy: LcwImageView, llConsolidatedShipmentNumber: LcwLinearLayout,
        tvConsolidatedMessage: LcwTextView, tvConsolidatedOrderNumber: LcwTextView, tvOrderDate: LcwTextView,
        tvOrderDetailMessage: LcwTextView, tvOrderNo: LcwTextView, tvOrderNoTitle: LcwTextView,
        tvOrderSummary: LcwTextView, tvOrderSummaryTitle: LcwTextView, tvOrderTotalPrice: LcwTextView,
        tvTotalPriceTitle: LcwTextView,
    ) : this(root)

    override fun getRoot(): View = root
}
