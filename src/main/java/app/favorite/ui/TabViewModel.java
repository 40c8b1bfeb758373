/*
 * View model for the favourites container screen, holding tab selection, screen texts and a
 * one-shot event stream. The view state is fixed at construction from three localized strings. UI
 * state lives in uiStateFlow and is republished as uiState through a mapping step in the view
 * model scope. onEvent is the entry point: tab events update uiStateFlow, while refresh and load
 * events start LoadFavoritesLambda coroutines.
 */
package app.favorite.ui;

import androidx.lifecycle.ViewModelKt;

import com.belrator.android.R;

import ui.loading.LoadingViewModel;
import flows.StateMapLambda;
import app.locale.LocalizedStrings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TabViewModel extends LoadingViewModel {
   public final FavoriteContainerSource source;
   public final StateFlow<FavoriteContainerViewState> viewState;
   public final MutableStateFlow<FavoriteContainerUiState> uiStateFlow;
   public final StateFlow<FavoriteContainerUiState> uiState;
   public final Channel<UiEvent> actions;
   public final Flow<UiEvent> events;

   public TabViewModel(FavoriteContainerSource source) {
      this.source = source;
      LocalizedStrings strings = source.strings;
      MutableStateFlow<FavoriteContainerViewState> viewStateFlow = StateFlowKt.MutableStateFlow(new FavoriteContainerViewState(strings.getString(R.string.favorites),
            strings.getString(R.string.collections), strings.getString(R.string.elsiva)));
      this.viewState = FlowKt.asStateFlow(viewStateFlow);
      // Starts with tab 0 selected and previous tab -1, so the first real switch records 0 as the
      // previous tab.
      this.uiStateFlow = StateFlowKt.MutableStateFlow(new FavoriteContainerUiState("", 0, -1, false, false));
      StateMapLambda transform = new StateMapLambda(this, null, 23);
      // mapLatest cancels a running transform when a newer state arrives. Eager sharing starts
      // collecting at once, and uiState holds uiStateFlow's current value until the first mapped
      // value comes out.
      this.uiState = FlowKt.stateIn(FlowKt.mapLatest(this.uiStateFlow, transform), ViewModelKt.getViewModelScope(this),
            SharingStarted.Companion.getEagerly(), this.uiStateFlow.getValue());
      // With a buffered channel and SUSPEND, a sender waits when the buffer is full instead of
      // dropping events. receiveAsFlow hands each event to only one collector.
      this.actions = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
      this.events = FlowKt.receiveAsFlow(this.actions);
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
         // Picking the tab that is already selected changes nothing. The check reads uiStateFlow,
         // the same flow the update writes.
         if (tabSelected.position != this.uiStateFlow.getValue().getSelectedTab()) {
            MutableStateFlow<FavoriteContainerUiState> stateFlow;
            FavoriteContainerUiState expected;
            FavoriteContainerUiState state;
            int previousTab;
            // Compare-and-set loop. If another writer changes the state between the read and the
            // write, the copy is rebuilt from the fresh value. For example, from the initial
            // state, selecting tab 1 gives selected 1 and previous 0. The title and both enabled
            // flags are kept.
            do {
               stateFlow = this.uiStateFlow;
               expected = state = stateFlow.getValue();
               previousTab = state.getSelectedTab();
            } while (!stateFlow.compareAndSet(expected, state.copy(state.getAppBarTitle(), tabSelected.position, previousTab, state.isElsivaEnabled(), state.isCollectionEnabled())));
         }
         return;
      }
      if (event instanceof RefreshEvent) {
         // A refresh clears the changed flag in the source's preferences before reloading. A plain
         // LoadEvent reloads without touching it.
         this.source.preferences.setChanged(false);
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavoritesLambda(this, null, 0));
         return;
      }
      if (!(event instanceof LoadEvent)) {
         // Any other event type ends in this exception rather than being ignored.
         throw new kotlin.NoWhenBranchMatchedException();
      }
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavoritesLambda(this, null, 0));
   }
}
