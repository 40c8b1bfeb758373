/*
 * Holds the year picker's state and turns screen events into work. The state starts as an empty
 * year list and is exposed read-only through state. Init fills it with a range of years counted
 * back from the current year. OnYearSelected wraps the year in YearPicked and launches a worker in
 * the view model scope. A channel, exposed as a flow through events, carries one-off events; any
 * other event type throws.
 */
package app.precheckout.yearpicker;

import androidx.lifecycle.ViewModelKt;

import app.file.IllegalBranchException;

import app.coroutines.CoroutineRunner;

import kotlinx.coroutines.channels.Channel;

import app.immutable.CollectionUtils;
import kotlin.collections.EmptyList;

import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel;

import kotlinx.coroutines.flow.Flow;
import coroutines.flow.FlowKt;
import app.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Calendar;

import ui.loading.LoadingViewModel;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

import repository.SimilarProductListBottomSheetFactory;

import app.util.ChannelFactory;

import app.attribution.SuspendWorker;

public final class YearSelectionViewModel extends LoadingViewModel {
    public final SimilarProductListBottomSheetFactory dataSource;
    public final Channel eventChannel;
    public final Flow events;
    public final MutableStateFlow mutableState;
    public final ReadonlyStateFlow<ViewState> state;

    public YearSelectionViewModel(SimilarProductListBottomSheetFactory dataSource) {
        this.dataSource = dataSource;
        // Starting empty gives observers a valid state before Init arrives.
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new ViewState(EmptyList.INSTANCE));
        this.mutableState = mutableState;
        this.state = new ReadonlyStateFlow(mutableState);
        Channel channelImpl = ChannelFactory.createChannel(-2, 6, null);
        this.eventChannel = channelImpl;
        this.events = FlowKt.receiveAsFlow(channelImpl);
    }

    public final void onEvent(UiEvent event) {
        if (event instanceof Init) {
            MutableStateFlow stateFlow = this.mutableState;
            // Offers the years from 18 back to 72 years ago, newest first
            do {
                // Compare-and-set loop: rebuilds the list from the current value and retries if
                // another writer changed the state meanwhile, so no update is lost.
                Object obj = stateFlow.getValue();
                ViewState current = (ViewState) obj;
                this.dataSource.getClass();
                // Calendar.get(1) is the YEAR field. The range runs from Y-18 down to Y-72 in
                // steps of -1, both ends included, so a current year Y gives 55 entries.
                IntProgression range = new IntProgression(Calendar.getInstance().get(1) - 18, Calendar.getInstance().get(1) - 72, -1);
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
                IntIterator it = range.iterator();
                while (it.hasNext()) {
                    // Each year is stored as its decimal string.
                    arrayList.add(new YearSelectionUiModel(String.valueOf(it.nextInt())));
                }
                current.getClass();
                // Returns only once the swap succeeds, because the loop condition is always true.
                if (stateFlow.compareAndSet(obj, new ViewState(arrayList))) {
                    return;
                }
            } while (1 != 0);
        }
        if (event instanceof OnYearSelected) {
            // Launched in viewModelScope, so the worker is cancelled when the view model is
            // cleared.
            CoroutineRunner.launch(ViewModelKt.getViewModelScope(this), null, new SuspendWorker(this, new YearPicked(((OnYearSelected) event).getYear()), null, 7), 3);
            return;
        }
        throw new IllegalBranchException(0);
    }
}
