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
 * children, root first. One class serves both layouts, so its fields are named after the info
 * layout; the order detail adapter reads the address layout's views under the same names.
 */
class OrderDetailBinding private constructor(
    private val root: LcwConstraintLayout,
    val consolidatedShippingLabel: LcwTextView,
    val copyShipmentNumberButton: View,
    val copyOrderNumberButton: View,
    val consolidatedContainer: View,
    val consolidatedMessage: LcwTextView,
    val consolidatedShipmentNumber: LcwTextView,
    val orderDate: LcwTextView,
    val shipmentState: LcwTextView,
    val orderNumber: LcwTextView,
    val orderNumberLabel: View,
    val orderSummary: View,
    val orderSummaryLabel: View,
    val totalPrice: View,
    val totalLabel: View,
) : ViewBinding {

    /** view_order_detail_address, as OrderDetailAddressComponentView passes it. */
    constructor(
        root: LcwConstraintLayout, billingAddressLayout: LcwLinearLayout, tvAddress: LcwTextView,
        tvAddressCityCounty: LcwTextView, tvAddressTitle: LcwTextView, tvBillingAddress: LcwTextView,
        tvBillingAddressCityCounty: LcwTextView, tvBillingAddressNameSurname: LcwTextView,
        tvBillingAddressPhoneNumber: LcwTextView, tvBillingAddressTitle: LcwTextView, tvInfoMassage: LcwTextView,
        tvNameSurname: LcwTextView, tvPhoneNumber: LcwTextView, tvShippingAddress: LcwTextView, viewAddress: LcwView,
    ) : this(
        root, tvAddress, billingAddressLayout, tvShippingAddress, viewAddress, tvAddressCityCounty, tvAddressTitle,
        tvBillingAddress, tvBillingAddressCityCounty, tvBillingAddressNameSurname, tvBillingAddressPhoneNumber,
        tvBillingAddressTitle, tvInfoMassage, tvNameSurname, tvPhoneNumber,
    )

    /** view_order_detail_info, as OrderDetailInfoComponentView passes it. */
    constructor(
        root: LcwConstraintLayout, consolidatedOrderNumberTitle: LcwTextView, ivConsolidatedOrderNumberCopy: LcwImageView,
        ivOrderNumberCopy: LcwImageView, llConsolidatedShipmentNumber: LcwLinearLayout,
        tvConsolidatedMessage: LcwTextView, tvConsolidatedOrderNumber: LcwTextView, tvOrderDate: LcwTextView,
        tvOrderDetailMessage: LcwTextView, tvOrderNo: LcwTextView, tvOrderNoTitle: LcwTextView,
        tvOrderSummary: LcwTextView, tvOrderSummaryTitle: LcwTextView, tvOrderTotalPrice: LcwTextView,
        tvTotalPriceTitle: LcwTextView,
    ) : this(
        root, consolidatedOrderNumberTitle, ivConsolidatedOrderNumberCopy as View, ivOrderNumberCopy, llConsolidatedShipmentNumber,
        tvConsolidatedMessage, tvConsolidatedOrderNumber, tvOrderDate, tvOrderDetailMessage, tvOrderNo, tvOrderNoTitle,
        tvOrderSummary, tvOrderSummaryTitle, tvOrderTotalPrice, tvTotalPriceTitle,
    )

    override fun getRoot(): View = root
}
