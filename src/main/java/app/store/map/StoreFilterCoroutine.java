/*
 * Two-argument suspend block that stores a list in a copy of the store map's current MapState,
 * held by StoreMapViewModel. create builds a fresh instance of the same kind that holds the given
 * value as items. invoke calls create and then runs invokeSuspend on the new instance at once.
 * invokeSuspend puts items into a copy of the current state and retries until the flow accepts it.
 * Kinds 0 and 1 follow the same steps.
 */
package app.store.map;

import java.util.List;

import coroutines.flow.a1_2;

public final class StoreFilterCoroutine extends xv0.i implements gw0.e_2 {
    public Object items;
    public final int kind;
    public final StoreMapViewModel viewModel;

    public StoreFilterCoroutine(StoreMapViewModel viewModel, vv0.d_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final vv0.d_2 create(Object value, vv0.d_2 completion) {
        int kind_ = kind;
        switch (kind_) {
        case 0: {
            StoreFilterCoroutine coroutine = new StoreFilterCoroutine(viewModel, completion, 0);
            coroutine.items = value;
            return coroutine;
        }

        default: {
            StoreFilterCoroutine coroutine = new StoreFilterCoroutine(viewModel, completion, 1);
            coroutine.items = value;
            return coroutine;
        }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int kind_ = kind;
        List items_ = (List) value;
        vv0.d_2 continuation = (vv0.d_2) completion;
        switch (kind_) {
        case 0: {
            StoreFilterCoroutine coroutine = (StoreFilterCoroutine) create(items_, continuation);
            qv0.d0_2 unit_ = qv0.d0_2.a;
            // The value invokeSuspend returns is dropped, and unit is returned instead.
            coroutine.invokeSuspend(unit_);
            return unit_;
        }

        default: {
            StoreFilterCoroutine coroutine = (StoreFilterCoroutine) create(items_, continuation);
            qv0.d0_2 unit = qv0.d0_2.a;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind_ = kind;
        qv0.d0_2 unit = qv0.d0_2.a;
        StoreMapViewModel viewModel_ = viewModel;
        switch (kind_) {
        case 0: {
            List items_ = (List) items;
            wv0.a suspended = wv0.a.COROUTINE_SUSPENDED;
            tt.g_2.k(result);
            a1_2 stateFlow = viewModel_.uiStateFlow;
            // The loop reads the current state, builds a copy that carries items, and repeats
            // until j with the read value and the copy returns true. Each retry rebuilds the copy
            // from the latest value.
            while (true) {
                Object value = stateFlow.getValue();
                MapState copy = MapState.copy((MapState) value, 0, items_, null, null, null, 25);
                if (stateFlow.j(value, copy)) {
                    break;
                }
            }
            return unit;
        }

        default: {
            List items_ = (List) items;
            wv0.a suspended = wv0.a.COROUTINE_SUSPENDED;
            tt.g_2.k(result);
            a1_2 stateFlow = viewModel_.uiStateFlow;
            while (true) {
                Object value = stateFlow.getValue();
                MapState copy = MapState.copy((MapState) value, 0, items_, null, null, null, 25);
                if (stateFlow.j(value, copy)) {
                    break;
                }
            }
            return unit;
        }
        }
    }
}
