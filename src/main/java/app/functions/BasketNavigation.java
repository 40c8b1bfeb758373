package app.functions;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.navigation2.AppNavigator;
import app.nav.e0_2;
import com.lcw.navigation.ScreenDestination;

public final class BasketNavigation implements gw0.a {
	public final WaitingEvaluationFragment fragment;

	public BasketNavigation(WaitingEvaluationFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Resolves the Basket route string and passes it to navigateIfDifferent with the fragment's
	 * navigator and analytics component.
	 */
	@Override
	public final Object invoke() {
		BaseAnalyticsFragment screen = this.fragment;
		AppNavigator navigator = screen.getNavigator();
		e0_2 navController = screen.getAnalyticsComponent();
		String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Basket.INSTANCE);
		((com.lcw.navigation.AppNavigator) navigator).navigateIfDifferent(navController, route);
		return qv0.d0_2.a;
	}
}
