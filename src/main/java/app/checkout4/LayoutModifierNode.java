/*
 * Node that is both a focus listener and a layout-modifier host, and runs its measurement as a
 * coroutine task. A pointer event delivered to onAttach sets attached, which lookupLayoutResult
 * then needs together with isActive. runMeasurement wraps the scope and supplier in a SwitchAction
 * and a CheckoutSuspendTask and hands the task to CoroutineRunner.runScoped.
 */
package app.checkout4;

import app.geometry.LayoutResult;

import app.callbacks.LayoutNodeRef;

import app.checkout.address.SwitchAction;

import app.consent.ViewModelFactorySupplier;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.internal.CoroutineContinuation;

import app.filter.BaseNode;

import kotlin.Unit;

import app.pointer.PointerEventChange;

import app.coroutines.CoroutineRunner;

import app.layout.LayoutModifierHost;
import app.layout.LayoutScope;
import app.layout.LayoutUtils;

import app.focus.FocusListener;

public final class LayoutModifierNode extends BaseNode implements FocusListener, LayoutModifierHost {

    public LayoutNodeRef node;
    /**
     * Starts false and is only ever set to true here, on the first pointer event.
     */
    public boolean attached;

    @Override
    public final boolean isTouchPassThrough() {
        return false;
    }

    @Override
    public final void onAttach(PointerEventChange pointerEventChange) {
        this.attached = true;
    }

    @Override
    public final Object runMeasurement(LayoutScope layoutScope, ViewModelFactorySupplier viewModelFactorySupplier, CoroutineContinuation coroutineContinuation) {
        SwitchAction switchAction = new SwitchAction(this, layoutScope, viewModelFactorySupplier, 26);

        CheckoutSuspendTask task = new CheckoutSuspendTask(this, layoutScope, viewModelFactorySupplier, switchAction, null, 0);
        Object r = CoroutineRunner.runScoped(task, coroutineContinuation);
        // The suspension marker is passed through so the caller suspends too, and any finished
        // result becomes Unit.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    /**
     * Returns null unless the node is active and attached, the scope's layout state is ready and
     * the supplier yields a non-null result; otherwise that result is offset by the rect the
     * node's layout scope looks up for the given scope.
     */
    public static final LayoutResult lookupLayoutResult(LayoutModifierNode node, LayoutScope scope, ViewModelFactorySupplier viewModelFactorySupplier) {
        if (node.isActive && node.attached) {
            LayoutScope interceptor = LayoutUtils.requireLayoutScope(node);
            if (!scope.getLayoutState().isReady) {
                scope = null;
            }
            if (scope != null) {
                LayoutResult result = (LayoutResult) viewModelFactorySupplier.invoke();
                if (result != null) {
                    return result.plus(interceptor.lookup(scope, false).toRect());
                }
            }
        }
        return null;
    }
}
