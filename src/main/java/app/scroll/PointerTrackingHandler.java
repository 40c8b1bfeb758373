/*
 * Handles pointer input for one input scope. invoke runs a CheckoutSuspendLambda inside
 * CoroutineRunner.coroutineScope. That lambda combines three parts: a KeyEventTracker over the
 * captured scope, pointer state and interop; a PhotoStateLambda over sizeState with argument 3;
 * and a PointerInputSession for the incoming scope.
 */
package app.scroll;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.checkout.coroutines.CheckoutSuspendLambda;
import kotlin.Unit;
import coroutines.Continuation;
import app.gallery.PhotoStateLambda;
import gestures.GestureSettings;
import gestures.GestureSettingsHolder;
import gestures.PointerInputSession;
import interaction.PointerInterop;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import pointer.PointerInputScope;
import app.coroutines.CoroutineRunner;
import scope.CoroutineScope;

public final class PointerTrackingHandler implements PointerInputEventHandler {
    /**
     * Inside invoke, the parameter named scope shadows this field, so the tracker is given
     * this.scope explicitly.
     */
    public final CoroutineScope scope;
    public final MutableState pointerState;
    public final PointerInterop pointerInputScope;
    public final MutableState sizeState;

    public PointerTrackingHandler(CoroutineScope coroutineScope, MutableState state, PointerInterop inputScope, MutableState densityState) {
        this.scope = coroutineScope;
        this.pointerState = state;
        this.pointerInputScope = inputScope;
        this.sizeState = densityState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        GestureSettings defaultSettings = GestureSettingsHolder.DEFAULT;
        Object result = CoroutineRunner.coroutineScope(new CheckoutSuspendLambda(scope, new KeyEventTracker(this.scope, this.pointerState, this.pointerInputScope, null), new PhotoStateLambda(this.sizeState, 3), new PointerInputSession(scope), null), continuation);
        // A suspended result is returned as is, so the caller is resumed later; any completed
        // result becomes Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
