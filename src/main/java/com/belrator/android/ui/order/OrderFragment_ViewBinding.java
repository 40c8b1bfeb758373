/*
 * Connects OrderFragment's view fields and its onClick handler to the views of an inflated layout,
 * and undoes that in unbind. The constructor looks up each view in source by id and casts it to
 * the field's type. The four clickable views (cancel, tracking, return and the options button) are
 * also kept in fields of this class, and each is handed a DebouncingOnClickListener that forwards
 * to target.onClick. unbind may run only once. It clears the target reference and every view
 * field, then hands null listeners to the four kept views, so the fragment holds no view
 * references after its view is gone.
 */
package com.belrator.android.ui.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class OrderFragment_ViewBinding implements Unbinder
{
    /**
     * The fragment whose fields are filled. It is null after unbind, and that is how a second
     * unbind is detected.
     */
    private OrderFragment target;

    /**
     * The four clickable views, kept here so unbind can still reach them after the fragment's own
     * fields have been cleared.
     */
    private View view2131362462;
    private View view2131361949;
    private View view2131362904;
    private View view2131362555;

    public OrderFragment_ViewBinding(final OrderFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or has another type. A layout change that drops one of these views therefore
        // fails at bind time instead of leaving a null field for the fragment to trip over later.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.orderDateTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_date_text_view, "field 'orderDateTextView'", TextView.class);
        target.orderNoTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_order_no_text_view, "field 'orderNoTextView'", TextView.class);
        target.trackingMsgTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_tracking_msg_text_view, "field 'trackingMsgTextView'", TextView.class);
        // Each clickable view is first looked up as a plain View, then cast for the fragment's
        // field, and the same instance is stored here for unbind. The description names both the
        // field and the method so that an error message points at both uses.
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
        this.view2131362462 = view;
        // DebouncingOnClickListener ignores a tap that comes before the main thread has re-enabled
        // it after the previous one. Other taps go to OrderFragment.onClick, whose switch tells
        // the four views apart by id.
        c_2.a(view, new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // Same pattern as the cancel button: all four clickable views share the single onClick
        // handler.
        view = Utils.findRequiredView(source, R.id.tracking_button, "field 'trackingButton' and method 'onClick'");
        target.trackingButton = Utils.castView(view, R.id.tracking_button, "field 'trackingButton'", Button.class);
        this.view2131362555 = view;
        c_2.a(view, new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_button, "field 'returnButton' and method 'onClick'");
        target.returnButton = Utils.castView(view, R.id.return_button, "field 'returnButton'", Button.class);
        this.view2131362904 = view;
        c_2.a(view, new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });

        target.shippingAddresTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_shipping_address_text_view, "field 'shippingAddresTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_detail_option_image_button, "field 'optionsImageButton' and method 'onClick'");
        target.optionsImageButton = Utils.castView(view, R.id.order_detail_option_image_button, "field 'optionsImageButton'", ImageButton.class);
        this.view2131361949 = view;
        c_2.a(view, new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });

        target.billingAddresTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_billing_address_text_view, "field 'billingAddresTextView'", TextView.class);
        target.basketInfoRecycleView = Utils.findRequiredViewAsType(source, R.id.order_detail_basket_info_recycle_view, "field 'basketInfoRecycleView'", RecyclerView.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_total_text_view, "field 'totalTextView'", TextView.class);
        target.discountsTableRow = Utils.findRequiredViewAsType(source, R.id.order_detail_discounts_table_row, "field 'discountsTableRow'", TableRow.class);
        target.discountsTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_discounts_text_view, "field 'discountsTextView'", TextView.class);
        target.subTotalTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_sub_total_text_view, "field 'subTotalTextView'", TextView.class);
        target.shippingCostTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_shipping_cost_text_view, "field 'shippingCostTextView'", TextView.class);
        target.codPriceTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_cod_price_text_view, "field 'codPriceTextView'", TextView.class);
        target.codPriceContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_cod_container, "field 'codPriceContainer'", TableRow.class);
        target.grandTotalTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_grand_total_text_view, "field 'grandTotalTextView'", TextView.class);
        target.briroDexTableRow = Utils.findRequiredViewAsType(source, R.id.order_detail_lcw_money_table_row, "field 'briroDexTableRow'", TableRow.class);
        target.briroDexTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_lcw_money_text_view, "field 'briroDexTextView'", TextView.class);
        target.netAmountTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_net_amount_text_view, "field 'netAmountTextView'", TextView.class);
        target.paymentInfoTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_payment_info_text_view, "field 'paymentInfoTextView'", TextView.class);
        target.refundTitleTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_refund_title_text_view, "field 'refundTitleTextView'", TextView.class);
        target.refundInfoCardView = Utils.findRequiredViewAsType(source, R.id.order_detail_refund_info_card_view, "field 'refundInfoCardView'", CardView.class);
        target.refundInfoTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_refund_info_text_view, "field 'refundInfoTextView'", TextView.class);

        target.cardViewBillingAddresss = Utils.findRequiredViewAsType(source, R.id.cardViewBillingAddresss, "field 'cardViewBillingAddresss'", CardView.class);
        target.shippingAddressDefinitionTextView = Utils.findRequiredViewAsType(source, R.id.shippingAddressDefinitionTextView, "field 'shippingAddressDefinitionTextView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        OrderFragment target = this.target;
        // A second unbind is rejected with an exception instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the guard above trips on any later call, even if the
        // clearing below were interrupted.
        this.target = null;

        // Nulling every view field lets the views be garbage-collected once the fragment's view is
        // destroyed while the fragment object itself lives on.
        target.scrollView = null;
        target.orderDateTextView = null;
        target.orderNoTextView = null;
        target.trackingMsgTextView = null;
        target.cancelButton = null;
        target.trackingButton = null;
        target.returnButton = null;
        target.shippingAddresTextView = null;
        target.optionsImageButton = null;
        target.billingAddresTextView = null;
        target.basketInfoRecycleView = null;
        target.totalTextView = null;
        target.discountsTableRow = null;
        target.discountsTextView = null;
        target.subTotalTextView = null;
        target.shippingCostTextView = null;
        target.codPriceTextView = null;
        target.codPriceContainer = null;
        target.grandTotalTextView = null;
        target.briroDexTableRow = null;
        target.briroDexTextView = null;
        target.netAmountTextView = null;
        target.paymentInfoTextView = null;
        target.refundTitleTextView = null;
        target.refundInfoCardView = null;
        target.refundInfoTextView = null;
        target.cardViewBillingAddresss = null;
        target.shippingAddressDefinitionTextView = null;

        // Each stored view is handed a null listener through the same call that attached its
        // listener, and then the reference is dropped.
        c_2.a(this.view2131362462, (View.OnClickListener) null);
        this.view2131362462 = null;
        c_2.a(this.view2131362555, (View.OnClickListener) null);
        this.view2131362555 = null;
        c_2.a(this.view2131362904, (View.OnClickListener) null);
        this.view2131362904 = null;
        c_2.a(this.view2131361949, (View.OnClickListener) null);
        this.view2131361949 = null;
    }
}
