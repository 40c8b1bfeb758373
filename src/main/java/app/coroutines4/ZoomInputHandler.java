/*
 * Pointer-input handler for a ZoomNode whose classId picks one of two detectors. Variant 0 runs a
 * g0_2 detector inside awaitPointerEventScope. Any other value wires the node's callbacks into a
 * GestureHandler that w1_2.b runs. Both paths pass COROUTINE_SUSPENDED back unchanged and turn
 * every other result into Unit.
 */
package app.coroutines4;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.callbacks.g0_2;
import app.callbacks.w1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ZoomInputHandler implements PointerInputEventHandler {
    public final int $r8$classId;
    public final ZoomNode node;

    public ZoomInputHandler(ZoomNode zoomNode, int i) {
        this.$r8$classId = i;
        this.node = zoomNode;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation2) {
        switch (this.$r8$classId) {
            case 0: {
                ZoomNode zoomNode = this.node;
                // Both callbacks are built fresh on each invoke and bound to the same node:
                // ZoomPointerCallback with variant 1 and ZoomGestureCallback with variant 0.
                ZoomPointerCallback pointerCallback = new ZoomPointerCallback(zoomNode, 1);
                ZoomGestureCallback gestureCallback = new ZoomGestureCallback(zoomNode, 0);
                g0_2 detector = new g0_2(pointerCallback, gestureCallback, null, 2);
                Object result = pointerInputScope.awaitPointerEventScope(detector, continuation2);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object unit = Unit.INSTANCE;
                // Example: a suspending call returns COROUTINE_SUSPENDED as it is, while a call
                // that finishes with any other object returns Unit.
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
            default: {
                ZoomNode zoomNode2 = this.node;
                // The double-tap callback is passed only when the node's double tap (its listener)
                // is set; otherwise that slot is null.
                ZoomPointerCallback doubleTapCallback = zoomNode2.getListener() != null ? new ZoomPointerCallback(zoomNode2, 2) : null;
                mx.m_2 tapCallback = new mx.m_2(zoomNode2, 5);
                // The three ZoomCallback variants (0, 1 and 2) all share this node, so each one
                // reads or changes the same node state when GestureHandler calls it.
                ZoomCallback enabledCallback = new ZoomCallback(zoomNode2, 0);
                ZoomGestureCallback gestureCallback2 = new ZoomGestureCallback(zoomNode2, 1);
                m4.c_2 dispatchCallback = new m4.c_2(zoomNode2, 1);
                ZoomCallback endCallback = new ZoomCallback(zoomNode2, 1);
                ZoomCallback launchCallback = new ZoomCallback(zoomNode2, 2);
                // GestureHandler gets ten arguments. The first, third and last are null, and the
                // double-tap callback sits in the second slot.
                Object result2 = w1_2.b(pointerInputScope, new GestureHandler(null, doubleTapCallback, null, enabledCallback, endCallback, tapCallback, gestureCallback2, dispatchCallback, launchCallback, null), continuation2);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object unit2 = Unit.INSTANCE;
                if (result2 != coroutineSingletons2) {
                    result2 = unit2;
                }
                return result2 == coroutineSingletons2 ? result2 : unit2;
            }
        }
    }
}
