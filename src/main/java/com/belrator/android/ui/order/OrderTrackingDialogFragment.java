/*
 * Shows a dialog summarizing the customer's last order status, which arrives as a Parcelable
 * argument and is read back in onCreate. onCreateView binds the views, fills the title and
 * subtitle from HTML and creates the progress dialog. The main button takes one of two routes. If
 * the order is waiting for payment, it opens the payment URL in WebActivity. Otherwise it requests
 * the order details and shows a spinner, and the response comes back as a sticky OrderResponse
 * event that opens OrderActivity. The event bus subscription is active only between onStart and
 * onStop.
 */
package com.belrator.android.ui.order;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseDialogFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.models.CustomerLastOrderStatusResponse;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.OrderDetailsRequest;
import com.belrator.android.network.response.OrderResponse;
import com.belrator.android.ui.productdetails.WebActivity;
import com.belrator.android.views.LcwProgressDialog;
import com.belrator.android.views.LcwTextView;

import org.greenrobot.eventbus.Subscribe;

public class OrderTrackingDialogFragment extends BaseDialogFragment {

	private CustomerLastOrderStatusResponse lastOrderStatus;

	@BindView(R.id.tvTrackOrderTitle)
	LcwTextView tvTrackOrderTitle;

	@BindView(R.id.tvTrackOrderExp)
	LcwTextView tvTrackOrderExp;

	@BindView(R.id.btnTrackOrderCancel)
	Button btnTrackOrderCancel;

	@BindView(R.id.btnTrackOrderView)
	Button btnTrackOrderView;

	private LcwProgressDialog progressDialog;

	public static OrderTrackingDialogFragment newInstance(CustomerLastOrderStatusResponse customerLastOrderStatusResponse) {

		Bundle args = new Bundle();
		// The key must match the one read in onCreate, which is the only place the argument is
		// unpacked.
		args.putParcelable("customerLastOrderStatusResponse", customerLastOrderStatusResponse);
		OrderTrackingDialogFragment fragment = new OrderTrackingDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A tap outside the dialog closes it, the same as the cancel button.
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.dialog_fragment_order_tracking, container, false);
		ButterKnife.bind(this, view);

		// Runs after ButterKnife.bind because it writes to the bound views. The progress dialog is
		// created here, so it exists before any click can call showProgressDialog.
		populateOrderStatus();

		initProgressDialog();

		return view;
	}

	private void populateOrderStatus() {

		// Any exception while filling the views dismisses the dialog instead of leaving it half
		// populated. An empty title or subtitle keeps the layout's text.
		try {

			if (lastOrderStatus != null && lastOrderStatus.getOrderStatus() != null) {

				if (!TextUtils.isEmpty(lastOrderStatus.getOrderStatus().title)) {
					tvTrackOrderTitle.setText(Html.fromHtml(lastOrderStatus.getOrderStatus().title), TextView.BufferType.SPANNABLE);
				}

				if (!TextUtils.isEmpty(lastOrderStatus.getOrderStatus().subtitle)) {
					tvTrackOrderExp.setText(Html.fromHtml(lastOrderStatus.getOrderStatus().subtitle), TextView.BufferType.SPANNABLE);
				}

				// The label follows the same flag that onClick uses to pick its route, so the
				// button text matches what a tap will do.
				btnTrackOrderView.setText(lastOrderStatus.getOrderStatus().isWaitingForPayment ? R.string.btn_view_detail : R.string.btn_view_order);
			}
		} catch (Exception e) {
			dismiss();
		}
	}

	@OnClick({R.id.btnTrackOrderCancel, R.id.btnTrackOrderView})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnTrackOrderCancel:
				dismiss();
				break;
			case R.id.btnTrackOrderView:
				if (lastOrderStatus != null && lastOrderStatus.getOrderStatus() != null) {

					if (lastOrderStatus.getOrderStatus().isWaitingForPayment) {
						// With an empty payment URL the tap does nothing and the dialog stays
						// open.
						if (!TextUtils.isEmpty(lastOrderStatus.getOrderStatus().waitingForPaymentUrl)) {
							startActivity(WebActivity.createDeeplinkIntent(getContext(), lastOrderStatus.getOrderStatus().waitingForPaymentUrl,
									getString(R.string.btn_view_detail), ""));
							dismiss();
						}
					} else {
						// The result is not returned here. CallBackWrapper tags it with this
						// fragment's uuid, and onEvent receives it.
						LcwApplication.getService().getOrderDetails(new OrderDetailsRequest(lastOrderStatus.getOrderStatus().orderId))
								.enqueue(new CallBackWrapper<>(getUuid()));
						showProgressDialog();
					}
				}
				break;
			default:
				break;
		}
	}

	@Subscribe(sticky = true)
	public void onEvent(OrderResponse orderResponse) {
		// Only responses tagged with this fragment's uuid are handled, so order responses started
		// elsewhere are left alone.
		if (orderResponse.getUuid() == getUuid()) {
			// Removing the sticky event stops it from being delivered again on the next
			// registration.
			getEventBus().removeStickyEvent(orderResponse);
			startActivity(OrderActivity.newIntent(getContext(), orderResponse));
			hideProgressDialog();
			dismiss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Because the subscriber is sticky, a response posted while the fragment was stopped is
		// delivered when it registers again here.
		registerEventBus();
	}

	@Override
	public void onStop() {
		super.onStop();
		unregisterEventBus();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the fragment was created through newInstance, since that is what sets the
		// arguments.
		lastOrderStatus = getArguments().getParcelable("customerLastOrderStatusResponse");
	}

	void initProgressDialog() {
		progressDialog = new LcwProgressDialog(getActivity());
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	protected void showProgressDialog() {
		// Cannot be cancelled, so the user waits until onEvent hides it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected void hideProgressDialog() {
		// Checked so that hiding an already hidden dialog does nothing.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
