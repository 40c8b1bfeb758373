/*
 * Connects OrderTrackingDialogFragment to its layout. It looks up the two text views and two
 * buttons in the source view, stores them in the fragment's fields, and routes clicks on both
 * buttons to the fragment's single onClick. unbind reverses all of this and may be called only
 * once.
 */
package com.belrator.android.ui.order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class OrderTrackingDialogFragment_ViewBinding implements Unbinder {

	private OrderTrackingDialogFragment target;
	/**
	 * Both button views are kept so that unbind can clear their click listeners after the target
	 * fields are nulled.
	 */
	private View cancelButtonView;
	private View viewButtonView;

	public OrderTrackingDialogFragment_ViewBinding(final OrderTrackingDialogFragment target, View source) {
		this.target = target;

		target.tvTrackOrderTitle = Utils.findRequiredViewAsType(source, R.id.tvTrackOrderTitle, "field 'tvTrackOrderTitle'", LcwTextView.class);
		target.tvTrackOrderExp = Utils.findRequiredViewAsType(source, R.id.tvTrackOrderExp, "field 'tvTrackOrderExp'", LcwTextView.class);

		// findRequiredView throws if the id is missing from the layout, so a renamed id fails at
		// bind time, not on a later click.
		View trackOrderCancelView = Utils.findRequiredView(source, R.id.btnTrackOrderCancel, "field 'btnTrackOrderCancel' and method 'onClick'");
		target.btnTrackOrderCancel = Utils.castView(trackOrderCancelView, R.id.btnTrackOrderCancel, "field 'btnTrackOrderCancel'", Button.class);
		cancelButtonView = trackOrderCancelView;
		// The listener is installed through InstrumentationCallbacks instead of setOnClickListener
		// directly. DebouncingOnClickListener drops a second click that lands before the next
		// frame.
		InstrumentationCallbacks.setOnClickListenerCalled(trackOrderCancelView, new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		View trackOrderViewView = Utils.findRequiredView(source, R.id.btnTrackOrderView, "field 'btnTrackOrderView' and method 'onClick'");
		target.btnTrackOrderView = Utils.castView(trackOrderViewView, R.id.btnTrackOrderView, "field 'btnTrackOrderView'", Button.class);
		viewButtonView = trackOrderViewView;
		InstrumentationCallbacks.setOnClickListenerCalled(trackOrderViewView, new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind() {
		OrderTrackingDialogFragment target = this.target;
		// A second call to unbind throws, because the target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTrackOrderTitle = null;
		target.tvTrackOrderExp = null;
		target.btnTrackOrderCancel = null;
		target.btnTrackOrderView = null;

		// Clearing the listeners stops a click on a detached view from reaching the fragment.
		InstrumentationCallbacks.setOnClickListenerCalled(cancelButtonView, (View.OnClickListener) null);
		cancelButtonView = null;
		InstrumentationCallbacks.setOnClickListenerCalled(viewButtonView, (View.OnClickListener) null);
		viewButtonView = null;
	}
}
