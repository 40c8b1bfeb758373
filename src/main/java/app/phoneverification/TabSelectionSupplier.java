/*
 * No-argument function that, by the index i, either converts the view model's currently selected
 * destination tab with AuthTabHelper.fromTab or returns what the view model's router yields.
 */
package app.phoneverification;

import kotlin.jvm.functions.Function0;
import app.util.sync.AuthTabHelper;

import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs;

public final class TabSelectionSupplier implements Function0 {

    public final int i;
    public final PhoneVerificationViewModel viewModel;

   public TabSelectionSupplier(PhoneVerificationViewModel phoneVerificationViewModel, int i) {
      this.i = i;
      this.viewModel = phoneVerificationViewModel;
   }

   @Override
   public final Object invoke() {
      int i = this.i;
      PhoneVerificationViewModel viewModel = this.viewModel;
      switch (i) {
         case 0:
            AuthTabHelper tabHelper = AuthTabs.Companion;
            // The tab is read on each invoke, so the result follows later tab changes.
            Integer tab = viewModel.destination.getSelectedTab();
            // The result is unused; the call only throws if tabHelper is null, and fromTab is
            // called statically.
            tabHelper.getClass();
            return AuthTabHelper.fromTab(tab);
         // Any i other than 0 takes this branch.
         default:
            return viewModel.router.get();
      }
   }
}
