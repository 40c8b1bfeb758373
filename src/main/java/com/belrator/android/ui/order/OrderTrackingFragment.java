/*
 * Collects an email and an order number for guest order tracking, then posts an OrderQueryEvent
 * for another component to act on. Both the query button and the keyboard's done or enter action
 * pass through validateInputs. That method also stores the trimmed field values that
 * submitTrackingQuery reads, so validation must run before each submit.
 */
package com.belrator.android.ui.order;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.OrderQueryEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class OrderTrackingFragment extends BaseFragment {

	@BindView(R.id.order_tracking_email_edit_text)
	LcwFloatingTitleEditText emailEditText;

	@BindView(R.id.order_tracking_order_no_edit_text)
	LcwFloatingTitleEditText orderNoEditText;

	/**
	 * Written only by validateInputs. They keep the last values read, even when validation failed.
	 */
	private String email = "";
	private String orderNumber = "";

	public static OrderTrackingFragment newInstance() {
		return new OrderTrackingFragment();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_order_tracking;
	}

	@Override
	protected ToolbarConfig getToolbarConfig() {
		return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.title_toolbar_order_tracking));
	}

	@Override
	protected void initViews(LayoutInflater inflater, View v) {
		// Asks for the soft keyboard to be shown when the screen opens.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Only the order number field, the last input, submits from the keyboard.
		orderNoEditText.getEditText().setOnEditorActionListener((v1, actionId, event) -> onEditorAction(v1, actionId, event));
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Key events other than key down are ignored, so a physical enter press triggers at most
		// one submit. IME actions arrive with a null event and pass through.
		if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}

		if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if (validateInputs()) {
				submitTrackingQuery();
			}
		}
		// Always returns false, so the editor's default action handling still runs after a submit.
		return false;
	}

	@OnClick(R.id.order_tracking_query_button)
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.order_tracking_query_button:
				if (validateInputs()) {
					submitTrackingQuery();
				}
				break;
			default:
				break;
		}
	}

	private void submitTrackingQuery() {
		postEvent(new OrderQueryEvent(orderNumber, email));
	}

	private boolean validateInputs() {
		boolean isValid = false;

		email = emailEditText.getTextTrimmed();
		orderNumber = orderNoEditText.getTextTrimmed();

		if (TextUtils.isEmpty(email)) {
			DialogUtils.showFieldWarning(emailEditText, getString(R.string.warn_email_empty));
		} else if (!PhoneValidator.isValidEmail(email)) {
			DialogUtils.showFieldWarning(emailEditText, getString(R.string.warn_email_format));
		} else if (TextUtils.isEmpty(orderNumber)) {
			DialogUtils.showFieldWarning(orderNoEditText,  getString(R.string.warn_tracking_order_no_empty));
		} else if (PhoneValidator.isNotNumeric(orderNumber)) {
			DialogUtils.showFieldWarning(orderNoEditText, getString(R.string.warn_tracking_order_no_integer));
		} else if (!PhoneValidator.hasValidOrderNumberLength(orderNumber)) {
			DialogUtils.showFieldWarning(orderNoEditText, getString(R.string.warn_tracking_order_no_length));
		} else {
			isValid = true;
		}

		return isValid;
	}

	@Override
	public String getAnalyticsScreenName(ScreenInfo screenInfo) {
		// Fixed screen name reported to analytics.
		return "siparis-takibi";
	}

}
