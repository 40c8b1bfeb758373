package velnerio;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.navigation2.AppNavigator;

import com.lcw.navigation.Navigator;
import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenBasketAction implements Function0 {
    public final VelneRioFragment viewModel;

    public OpenBasketAction(VelneRioFragment velneRioFragment) {
        this.viewModel = velneRioFragment;
    }

    /**
     * Builds the route from ScreenDestination.Basket and navigates with the fragment's analytics
     * component as the controller.
     */
    @Override
    public final Object invoke() {
        BaseAnalyticsFragment baseAnalyticsFragment = this.viewModel;
        AppNavigator navigator = baseAnalyticsFragment.getNavigator();
        c9.e0_2 navController = baseAnalyticsFragment.getAnalyticsComponent();
        String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Basket.INSTANCE);
        ((Navigator) navigator).navigate(navController, route);
        return Unit.INSTANCE;
    }
}
