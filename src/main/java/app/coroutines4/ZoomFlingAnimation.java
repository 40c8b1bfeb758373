/*
 * Two-argument coroutine block that applies one zoom step to a ZoomState in a single pass. It
 * multiplies the current scale by $scale, computes the matching offset and bounds, hands three
 * jobs to a0_2.y on its scope, and then updates the state's gesture object. invoke builds a fresh
 * copy through create and runs invokeSuspend at once. invokeSuspend has no suspension point and
 * ends by returning d0_2.a.
 */
package app.coroutines4;

import qv0.d0_2;

import sw0.a0_2;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomFlingAnimation extends xv0.i implements gw0.e_2 {
    public Object scope;
    public final float $scale;
    public final boolean $shouldReset;
    public final long $size;
    public final long $userScale;
    public final long $time;
    public final ZoomState this$0;

    public ZoomFlingAnimation(boolean z, ZoomState zoomState, float f, long j, long j2, long j3, vv0.d_2 continuation2) {
        this.$shouldReset = z;
        this.this$0 = zoomState;
        this.$scale = f;
        this.$userScale = j;
        this.$size = j2;
        this.$time = j3;
        super(2, continuation2);
    }

    @Override
    public final vv0.d_2 create(Object obj, vv0.d_2 continuation2) {
        ZoomFlingAnimation zoomFlingAnimation = new ZoomFlingAnimation(this.$shouldReset, this.this$0, this.$scale, this.$userScale, this.$size, this.$time, continuation2);
        zoomFlingAnimation.scope = obj;
        return zoomFlingAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZoomFlingAnimation zoomFlingAnimation = (ZoomFlingAnimation) create((CoroutineScope) obj, (vv0.d_2) obj2);
        d0_2 unit = d0_2.a;
        zoomFlingAnimation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float clamp;
        ZoomState zoomState = this.this$0;
        cr.b_2 velocityTracker = zoomState.gesture;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        wv0.a coroutineSingletons = wv0.a.COROUTINE_SUSPENDED;
        tt.g_2.k(obj);
        // A reset request lowers the lower bound given to u6.b_2.f from 1.0 to 0.9; the upper
        // bound stays at 5.0.
        if (this.$shouldReset) {
            clamp = 0.9f;
        } else {
            clamp = 1.0f;
        }
        float currentScale = zoomState.currentScale();
        float scale = this.$scale;
        // Example: a current scale of 2 and a $scale of 1.5 pass 3.0 to u6.b_2.f, with bounds 1.0
        // (or 0.9 on reset) and 5.0.
        float newScale = u6.b_2.f(currentScale * scale, clamp, 5.0f);
        // $userScale goes into computeOffset as the pivot point, and $size goes in as the extra
        // shift added to the offset.
        long newOffset = ZoomState.computeOffset(zoomState, newScale, this.$userScale, this.$size);
        a3.c_2 bounds = zoomState.computeBounds(newScale);
        zoomState.offsetX.g(new Float(bounds.a_3), new Float(bounds.c));
        a0_2.y(coroutineScope, null, new OutfitSkuSelectedEvent(zoomState, newOffset, null, 0), 3);
        zoomState.offsetY.g(new Float(bounds.b), new Float(bounds.d));
        a0_2.y(coroutineScope, null, new OutfitSkuSelectedEvent(zoomState, newOffset, null, 1), 3);
        a0_2.y(coroutineScope, null, new a4.f_2(zoomState, newScale, null), 3);
        // A $scale of exactly 1.0 passes $time and $userScale to gesture.q. Any other factor calls
        // gesture.E instead.
        if (scale == 1.0f) {
            velocityTracker.q(this.$time, this.$userScale);
        } else {
            velocityTracker.E();
        }
        return d0_2.a;
    }
}
