/*
 * Connects OrderTrackingFragment to its layout. It stores the two floating title edit texts in the
 * fragment and routes clicks on the query button to the fragment's onClick. The button itself is
 * not a fragment field.
 */
package com.belrator.android.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class OrderTrackingFragment_ViewBinding implements Unbinder {
	private OrderTrackingFragment target;

	private View queryButtonView;

	public OrderTrackingFragment_ViewBinding(final OrderTrackingFragment target, View source) {
		this.target = target;

		View view;
		target.emailEditText = Utils.findRequiredViewAsType(source, R.id.order_tracking_email_edit_text, "field 'emailEditText'", LcwFloatingTitleEditText.class);
		target.orderNoEditText = Utils.findRequiredViewAsType(source, R.id.order_tracking_order_no_edit_text, "field 'orderNoEditText'", LcwFloatingTitleEditText.class);
		// The button is required only for its click method, so its view is kept solely in this
		// class.
		view = Utils.findRequiredView(source, R.id.order_tracking_query_button, "method 'onClick'");
		queryButtonView = view;
		InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		OrderTrackingFragment target = this.target;
		// A second call to unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.emailEditText = null;
		target.orderNoEditText = null;

		// Removes the click listener so a detached button no longer calls into the fragment.
		InstrumentationCallbacks.setOnClickListenerCalled(queryButtonView, (View.OnClickListener) null);
		queryButtonView = null;
	}
}
