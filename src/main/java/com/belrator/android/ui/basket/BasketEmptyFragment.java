/*
 * Shows the empty-basket screen: a fixed layout, a toolbar with a back icon and title, and a
 * continue-shopping button. Tapping the button sends a ContinueShoppingEvent through sendEvent.
 * The click arrives through the @OnClick binding, and the id check lets only that button send the
 * event.
 */
package com.belrator.android.ui.basket;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.ContinueShoppingEvent;

public class BasketEmptyFragment extends BaseFragment {

	public static BasketEmptyFragment newInstance() {
		return new BasketEmptyFragment();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_basket_empty;
	}

	@Override
	protected void onInflateViews(LayoutInflater inflater, View rootView) {

	}

	@Override
	protected ToolbarConfig createToolbarConfig() {
		// The config is keyed by the hosting activity's hash code, so getActivity must be non-null
		// when this is called.
		return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri,
			getString(R.string.title_toolbar_basket_empty));
	}

	@OnClick(R.id.basket_empty_continue_shopping_button)
	public void onClick(View view) {
		if (view.getId() == R.id.basket_empty_continue_shopping_button) {
			sendEvent(new ContinueShoppingEvent());
		}
	}

	@Override
	public void onScreenShown() {
		super.onScreenShown();
	}

	@Override
	public String getScreenName(ScreenInfo screenInfo) {
		// The screen name is a fixed string, the same on every call.
		return "sepetim";
	}
}
