/*
 * Connects the basket fragment's fields to the views of its layout and sends its coupon and
 * checkout button taps to the fragment's onClick. Every lookup is required, so a layout missing
 * any of these ids fails at binding time. The two button views are kept in fields so unbind can
 * detach them. unbind may run once after construction.
 */
package com.belrator.android.ui.basket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class BasketFragment_ViewBinding implements Unbinder {
	private BasketFragment target;

	/**
	 * Held apart from target.couponButton, so the button can still be passed to c_2.a after the
	 * fragment's fields are nulled.
	 */
	private View couponButtonView;

	/**
	 * The checkout button has no fragment field, so this reference is unbind's only handle on it.
	 */
	private View goCheckoutView;

	public BasketFragment_ViewBinding(final BasketFragment target, View source) {
		this.target = target;

		View view;
		target.basketListRecycleView = Utils.findRequiredViewAsType(source, R.id.basket_list_recycle_view, "field 'basketListRecycleView'", RecyclerView.class);
		target.couponCodeEditText = Utils.findRequiredViewAsType(source, R.id.basket_coupon_code_edit_text, "field 'couponCodeEditText'", LcwFloatingTitleEditText.class);
		target.totalTextView = Utils.findRequiredViewAsType(source, R.id.basket_total_text_view, "field 'totalTextView'", TextView.class);
		target.discountsTextView = Utils.findRequiredViewAsType(source, R.id.basket_discounts_text_view, "field 'discountsTextView'", TextView.class);
		target.subTotalTextView = Utils.findRequiredViewAsType(source, R.id.basket_sub_total_text_view, "field 'subTotalTextView'", TextView.class);
		target.shippingCostTextView = Utils.findRequiredViewAsType(source, R.id.basket_shipping_cost_text_view, "field 'shippingCostTextView'", TextView.class);
		target.grandTotalTextView = Utils.findRequiredViewAsType(source, R.id.basket_grand_total_text_view, "field 'grandTotalTextView'", TextView.class);
		target.netAmountTextView = Utils.findRequiredViewAsType(source, R.id.basket_net_amount_text_view, "field 'netAmountTextView'", TextView.class);
		target.briroDexTextView = Utils.findRequiredViewAsType(source, R.id.basket_lcw_money_text_view, "field 'briroDexTextView'", TextView.class);
		target.redMessagesTextView = Utils.findRequiredViewAsType(source, R.id.basket_red_messages_text_view, "field 'redMessagesTextView'", TextView.class);
		target.greenMessagesTextView = Utils.findRequiredViewAsType(source, R.id.basket_green_messages_text_view, "field 'greenMessagesTextView'", TextView.class);
		target.briroDexMsgTextView = Utils.findRequiredViewAsType(source, R.id.basket_lcw_money_msg_text_view, "field 'briroDexMsgTextView'", TextView.class);
		target.discountsTableRow = Utils.findRequiredViewAsType(source, R.id.basket_discounts_table_row, "field 'discountsTableRow'", TableRow.class);
		target.briroDexTableRow = Utils.findRequiredViewAsType(source, R.id.basket_lcw_money_table_row, "field 'briroDexTableRow'", TableRow.class);
		// This view is both the couponButton field and a click target. It is looked up once and
		// then cast to LcwButton. Both buttons call the same onClick, which receives the tapped
		// view and can tell them apart by id.
		view = Utils.findRequiredView(source, R.id.basket_use_campaign_button, "field 'couponButton' and method 'onClick'");
		target.couponButton = Utils.castView(view, R.id.basket_use_campaign_button, "field 'couponButton'", LcwButton.class);
		couponButtonView = view;
		c_2.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.go_checkout, "method 'onClick'");
		goCheckoutView = view;
		c_2.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// The local copy lets the fields be cleared after this.target is reset. The null check
		// makes a second unbind throw.
		BasketFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears all fifteen fields set in the constructor, including couponButton, so the
		// fragment keeps no view references.
		target.basketListRecycleView = null;
		target.couponCodeEditText = null;
		target.totalTextView = null;
		target.discountsTextView = null;
		target.subTotalTextView = null;
		target.shippingCostTextView = null;
		target.grandTotalTextView = null;
		target.netAmountTextView = null;
		target.briroDexTextView = null;
		target.redMessagesTextView = null;
		target.greenMessagesTextView = null;
		target.briroDexMsgTextView = null;
		target.discountsTableRow = null;
		target.briroDexTableRow = null;
		target.couponButton = null;

		// The stored button views are handed to c_2.a with a null listener and then dropped, so
		// this binding keeps no views either.
		c_2.a(couponButtonView, (View.OnClickListener) null);
		couponButtonView = null;
		c_2.a(goCheckoutView, (View.OnClickListener) null);
		goCheckoutView = null;
	}
}
