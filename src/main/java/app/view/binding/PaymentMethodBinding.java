package app.view.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belrator.android.R;
import com.lcw.uicomponent.swipereveallayout.SwipeLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwMediumButtonPrimary;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

/**
 * The binding of the order detail's payment information (view_order_detail_payment_info), which
 * OrderDetailPaymentMethodComponentView builds from its children: the payment rows, the PelsaBex
 * note and each amount beside its title; and, under the same name, the waiting-evaluation row
 * (item_waiting_evaluation) that WaitingEvaluationAdapter inflates: a swipe row whose main view
 * shows the product, its stars and the evaluate button over the similar-products action. Each of
 * the two fills only its own views; the other's are null.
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
    public final SwipeLayout swipeLayout;
    public final View itemConstraintLayout;
    public final LcwImageView productImageView;
    public final LcwTextView productBrandName;
    public final LcwTextView productTitleText;
    public final View ratingStarsLayout;
    public final LcwImageView starOne;
    public final LcwImageView starTwo;
    public final LcwImageView starThree;
    public final LcwImageView starFour;
    public final LcwImageView starFive;
    public final LcwTextView ratingTextView;
    public final LcwTextView ratingCountTextView;
    public final LcwMediumButtonPrimary btnEvaluate;
    public final View buttonShowSimilarProduct;
    public final LcwTextView tvSimilarProduct;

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
        this.swipeLayout = null;
        this.itemConstraintLayout = null;
        this.productImageView = null;
        this.productBrandName = null;
        this.productTitleText = null;
        this.ratingStarsLayout = null;
        this.starOne = null;
        this.starTwo = null;
        this.starThree = null;
        this.starFour = null;
        this.starFive = null;
        this.ratingTextView = null;
        this.ratingCountTextView = null;
        this.btnEvaluate = null;
        this.buttonShowSimilarProduct = null;
        this.tvSimilarProduct = null;
    }

    /** The waiting-evaluation row, its views looked up under their ids. */
    private PaymentMethodBinding(SwipeLayout row) {
        this.root = row;
        this.rvPaymentInfo = null;
        this.tvPelsaBex = null;
        this.tvCargoPrice = null;
        this.tvCargoPriceTitle = null;
        this.tvCashOnDeliveryPrice = null;
        this.tvCashOnDeliveryPriceTitle = null;
        this.tvCompleteReturnRefund = null;
        this.tvCompleteReturnRefundTitle = null;
        this.tvConsolidatedPaymentInfo = null;
        this.tvDiscount = null;
        this.tvDiscountTitle = null;
        this.tvGrandTotal = null;
        this.tvGrandTotalTitle = null;
        this.tvOrderDetailPaymentInfo = null;
        this.tvTotalPrice = null;
        this.tvTotalPriceTitle = null;
        this.swipeLayout = row;
        this.itemConstraintLayout = row.findViewById(R.id.itemConstraintLayout);
        this.productImageView = row.findViewById(R.id.productImageView);
        this.productBrandName = row.findViewById(R.id.productBrandName);
        this.productTitleText = row.findViewById(R.id.productTitleText);
        this.ratingStarsLayout = row.findViewById(R.id.ratingStarsLayout);
        this.starOne = row.findViewById(R.id.starOne);
        this.starTwo = row.findViewById(R.id.starTwo);
        this.starThree = row.findViewById(R.id.starThree);
        this.starFour = row.findViewById(R.id.starFour);
        this.starFive = row.findViewById(R.id.starFive);
        this.ratingTextView = row.findViewById(R.id.ratingTextView);
        this.ratingCountTextView = row.findViewById(R.id.ratingCountTextView);
        this.btnEvaluate = row.findViewById(R.id.btnEvaluate);
        this.buttonShowSimilarProduct = row.findViewById(R.id.buttonShowSimilarProduct);
        this.tvSimilarProduct = row.findViewById(R.id.tvSimilarProduct);
    }

    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View row = inflater.inflate(R.layout.item_waiting_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(row);
        }
        return new PaymentMethodBinding((SwipeLayout) row);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
