/*
 * Runs one task bound to the order detail fragment on invoke, chosen by kind. Kind 0 builds and
 * returns the order detail adapter. Kind 1 navigates to the home screen. Other kinds send
 * OnCloseClick to the view model. Kinds other than 0 return Unit.
 */
package orderdetail.ui;

import checkout.orderdetail.adapter.OrderDetailAdapter;

import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import navigator.AppNavigator;

import app.store2.StoreActionLambda;

public final class ViewModelFactory implements gw0.a {
   public final int kind;
   public final OrderDetailFragment fragment;

   public ViewModelFactory(OrderDetailFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      qv0.d0_2 unit = qv0.d0_2.a;
      OrderDetailFragment fragment = this.fragment;
      switch(this.kind) {
         case 0:
            StoreActionLambda storeAction = new StoreActionLambda(fragment, 21);
            // The fragment fills all six listener slots, so it must implement each type the
            // adapter asks for; the store action is a StoreActionLambda bound to the same
            // fragment.
            return new OrderDetailAdapter(fragment, fragment, fragment, fragment, fragment, fragment, storeAction);
         case 1:
            AppNavigator navigator = fragment.getNavigator();
            c9.e0_2 navController = fragment.getNavController();
            // The home route string is derived from ScreenDestination.Home and passed with false
            // to the navigator, whose cast to AppNavigatorImpl throws if getNavigator returns
            // another implementation.
            String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Home.INSTANCE);
            ((AppNavigatorImpl)navigator).navigate(navController, route, false);
            return unit;
         default:
            fragment.getViewModel().onAction(OnCloseClick.INSTANCE);
            return unit;
      }
   }
}
