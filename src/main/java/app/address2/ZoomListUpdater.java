/*
 * Regroups the pick point map items for each new zoom level and writes the clusters into the view
 * model's UI state. create makes a new instance holding the zoom, and invoke passes it to
 * invokeSuspend, which finishes without suspending. The state is written only when the new
 * clusters differ from the stored ones.
 */
package app.address2;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ZoomListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The zoom level for this run, set by create.
     */
    public float zoom;

    public final PickPointViewModel viewModel;

    public ZoomListUpdater(PickPointViewModel viewModel, Continuation drawMapMarkers) {
        super(2, drawMapMarkers);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation drawMapMarkers) {
        ZoomListUpdater zoomListUpdater = new ZoomListUpdater(viewModel, drawMapMarkers);
        zoomListUpdater.zoom = ((Number) value).floatValue();
        return zoomListUpdater;
    }


    @Override
    public final Object invoke(Object zoomValue, Object addMapMarker) {
        // Any Number is accepted and narrowed to float; for example, a Double of 12.5 becomes
        // 12.5f.
        float floatValue = ((Number) zoomValue).floatValue();
        return ((ZoomListUpdater) create(Float.valueOf(floatValue), (Continuation) addMapMarker)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        float zoom2 = this.zoom;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PickPointViewModel pickPointViewModel = viewModel;
        MutableStateFlow state = pickPointViewModel.mutableState;
        List currentList = ((UiState) state.getValue()).getMapClusters();
        // With no map items, clustering is skipped and the stored clusters are left as they are.
        if (!currentList.isEmpty()) {
            List clusters = PickPointViewModel.clusterByDistance(currentList, zoom2);
            // Equal results skip the state write, so unchanged zoom grouping causes no copy of the
            // state.
            if (!clusters.equals(((UiState) state.getValue()).getClusters())) {
                // compareAndSet loop: each attempt re-reads the state and retries until no other
                // writer has changed it in between, so concurrent updates to other fields are not
                // lost.
                while (true) {
                    Object uiState = state.getValue();
                    UiState currentState = (UiState) uiState;

                    // The new state is a copy of the state just read, with the freshly computed
                    // clusters passed in.
                    boolean updated = state.compareAndSet(uiState, UiState.copy$default(currentState, null, null, null, null, 0L, false, 0.0f, 0, false, false, null, null, null, null, null, null, false, null, clusters, 524287));
                    if (updated) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

}
