package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

/**
 * The binding of the order detail's payment information (view_order_detail_payment_info), which
 * OrderDetailPaymentMethodComponentView builds from its children: the payment rows, the PelsaBex
 * note and each amount beside its title.
 */
public final class PaymentMethodBinding implements ViewBinding {
    public final View root;
    public final LcwRecyclerView rvPaymentInfo;
    public final LcwTextView tvPelsaBex;
    public final LcwTextView tvCargoPrice;
    public final LcwTextView tvCargoPriceTitle;
    public final LcwTextView tvCashOnDeliveryPrice;
    public final LcwTextView tvCashOnDeliveryPriceTitle;
    public final LcwTextView tvCompleteReturnRefund;
    public final LcwTextView tvCompleteReturnRefundTitle;
    public final LcwTextView tvConsolidatedPaymentInfo;
    public final LcwTextView tvDiscount;
    public final LcwTextView tvDiscountTitle;
    public final LcwTextView tvGrandTotal;
    public final LcwTextView tvGrandTotalTitle;
    public final LcwTextView tvOrderDetailPaymentInfo;
    public final LcwTextView tvTotalPrice;
    public final LcwTextView tvTotalPriceTitle;

    public PaymentMethodBinding(View root, LcwRecyclerView rvPaymentInfo, LcwTextView tvPelsaBex,
                                LcwTextView tvCargoPrice, LcwTextView tvCargoPriceTitle,
                                LcwTextView tvCashOnDeliveryPrice, LcwTextView tvCashOnDeliveryPriceTitle,
                                LcwTextView tvCompleteReturnRefund, LcwTextView tvCompleteReturnRefundTitle,
                                LcwTextView tvConsolidatedPaymentInfo, LcwTextView tvDiscount,
                                LcwTextView tvDiscountTitle, LcwTextView tvGrandTotal,
                                LcwTextView tvGrandTotalTitle, LcwTextView tvOrderDetailPaymentInfo,
                                LcwTextView tvTotalPrice, LcwTextView tvTotalPriceTitle) {
        this.root = root;
        this.rvPaymentInfo = rvPaymentInfo;
        this.tvPelsaBex = tvPelsaBex;
        this.tvCargoPrice = tvCargoPrice;
        this.tvCargoPriceTitle = tvCargoPriceTitle;
        this.tvCashOnDeliveryPrice = tvCashOnDeliveryPrice;
        this.tvCashOnDeliveryPriceTitle = tvCashOnDeliveryPriceTitle;
        this.tvCompleteReturnRefund = tvCompleteReturnRefund;
        this.tvCompleteReturnRefundTitle = tvCompleteReturnRefundTitle;
        this.tvConsolidatedPaymentInfo = tvConsolidatedPaymentInfo;
        this.tvDiscount = tvDiscount;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvGrandTotal = tvGrandTotal;
        this.tvGrandTotalTitle = tvGrandTotalTitle;
        this.tvOrderDetailPaymentInfo = tvOrderDetailPaymentInfo;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
