package app.favorite.ui;

import androidx.lifecycle.v0_2;

import com.google.firebase.messaging.t_2;
import com.belrator.android.R;

import ui.loading.LoadingViewModel;
import flows.StateMapLambda;
import app.locale.LocalizedStrings;
import preferences.FavoritePreferences;

import sw0.a0_2;

import coroutines.flow.a1_2;
import coroutines.flow.k0_2;
import coroutines.flow.p0_2;
import coroutines.flow.s0_2;
import coroutines.flow.s_2;

public final class TabViewModel extends LoadingViewModel {
   public final t_2 source;
   public final k0_2 viewState;
   public final a1_2 uiStateFlow;
   public final k0_2 uiState;
   public final vw0.d_2 actions;

   public TabViewModel(t_2 source) {
      this.source = source;
      LocalizedStrings strings = (LocalizedStrings) source.c;
      a1_2 viewStateFlow = p0_2.c(new FavoriteContainerViewState(strings.getString(R.string.favorites),
            strings.getString(R.string.collections), strings.getString(R.string.elsiva)));
      this.viewState = new k0_2(viewStateFlow);
      // Starts on tab 0 with -1 in the previous-tab slot.
      this.uiStateFlow = p0_2.c(new FavoriteContainerUiState("", 0, -1, false, false));
      StateMapLambda transform = new StateMapLambda(this, null, 23);
      // The derived uiState is seeded with the current value of uiStateFlow, so it has a value
      // before the transform emits.
      this.uiState = p0_2.t(new s_2(transform, this.uiStateFlow), v0_2.h(this), s0_2.b, this.uiStateFlow.getValue());
      this.actions = p0_2.s(au.c_2.a(-2, 6, null));
   }

   /** The favourites tab's button: selects the first tab. */
   public final void onPrimaryButtonClicked() {
      onEvent(new OnTabSelected(0));
   }

   /** The collections tab's button: selects the second tab. */
   public final void onSecondaryButtonClicked() {
      onEvent(new OnTabSelected(1));
   }

   public final void onEvent(FavoriteContainerEvent event) {
      if (event instanceof OnTabSelected) {
         OnTabSelected tabSelected = (OnTabSelected) event;
         // Picking the tab that is already selected changes nothing. The check reads the derived
         // uiState, while the update writes uiStateFlow.
         if (tabSelected.position != ((FavoriteContainerUiState) this.uiState.a_3.getValue()).selectedTab) {
            a1_2 stateFlow;
            Object expected;
            FavoriteContainerUiState state;
            int previousTab;
            // On each retry the previous tab is taken from the state being replaced, so it always
            // matches what that state showed.
            do {
               stateFlow = this.uiStateFlow;
               Object value;
               expected = value = stateFlow.getValue();
               state = (FavoriteContainerUiState) value;
               previousTab = state.selectedTab;
            } while (!stateFlow.j(expected, FavoriteContainerUiState.copy(state, null, tabSelected.position, previousTab, false, false, 25)));
         }
         return;
      }
      if (event instanceof RefreshEvent) {
         ((FavoritePreferences) this.source.d).setChanged(false);
         // Refresh clears the changed flag before starting the same load that LoadEvent starts.
         a0_2.y(v0_2.h(this), null, new LoadFavoritesLambda(this, null, 0), 3);
         return;
      }
      if (!(event instanceof LoadEvent)) {
         // Any other event type throws here.
         throw new ac.a(0);
      }
      a0_2.y(v0_2.h(this), null, new LoadFavoritesLambda(this, null, 0), 3);
   }
}
