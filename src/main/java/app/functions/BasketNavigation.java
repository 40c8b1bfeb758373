/*
 * Acts as a zero-argument callback for one WaitingEvaluationFragment. It takes the fragment's
 * navigator and NavController and builds a route string for the Basket destination. It then calls
 * navigateIfDifferent with false and returns Unit.
 */
package app.functions;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.navigation2.AppNavigator;
import androidx.navigation.NavController;
import com.lcw.navigation.ScreenDestination;

public final class BasketNavigation implements kotlin.jvm.functions.Function0<Object> {
	public final WaitingEvaluationFragment fragment;

	public BasketNavigation(WaitingEvaluationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		BaseAnalyticsFragment screen = this.fragment;
		AppNavigator navigator = screen.getNavigator();
		NavController navController = screen.getAnalyticsComponent();
		// b_2.f converts the Basket destination object into the route string that the navigator
		// expects.
		String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Basket.INSTANCE);
		((com.lcw.navigation.AppNavigatorImpl) navigator).navigateIfDifferent(navController, route, false);
		return kotlin.Unit.INSTANCE;
	}
}
