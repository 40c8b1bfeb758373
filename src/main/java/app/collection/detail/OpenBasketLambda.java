/*
 * Callback that sends the fragment's navigator to the basket screen; NavigationEventLambda
 * attaches it as the add-to-cart sheet's pendingListener.
 */
package app.collection.detail;

import app.analytics.fragment.BaseAnalyticsFragment;
import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenBasketLambda implements Function0 {
   public final CollectionDetailFragment fragment;

   public OpenBasketLambda(CollectionDetailFragment fragment) {
      this.fragment = fragment;
   }

   public final Object invoke() {
      BaseAnalyticsFragment baseFragment = this.fragment;
      AppNavigator navigator = baseFragment.getNavigator();
      NavController navController = baseFragment.getAnalyticsComponent();
      // The route string comes from the Basket destination singleton. The navigator must be an
      // AppNavigatorImpl for the cast that follows.
      String route = ScreenDestination.Basket.INSTANCE.toRoute();
      ((AppNavigatorImpl)navigator).navigateToRoute(navController, route);
      return Unit.INSTANCE;
   }
}
