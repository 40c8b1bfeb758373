/*
 * Coroutine block that settles a ZoomState at a target scale. It passes $startScale to u6.b_2.f
 * with bounds 1.0 and 5.0 and derives the offset for that scale around $size. It then hands two
 * ZoomOffsetAnimation jobs and one d1.u0_2 job to a0_2.y, all sharing $animSpec. invoke creates a
 * copy, runs it at once and returns d0_2.a.
 */
package app.coroutines4;

import qv0.d0_2;

import sw0.a0_2;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomScaleAnimation extends xv0.i implements gw0.e_2 {
    public final d1.h0_2 $animSpec;
    public final long $size;
    public final float $startScale;
    public Object scope;
    public final ZoomState this$0;

    public ZoomScaleAnimation(float f, ZoomState zoomState, long j, d1.h0_2 animSpec, vv0.d_2 continuation2) {
        this.$startScale = f;
        this.this$0 = zoomState;
        this.$size = j;
        this.$animSpec = animSpec;
        super(2, continuation2);
    }

    @Override
    public final vv0.d_2 create(Object obj, vv0.d_2 continuation2) {
        ZoomScaleAnimation zoomScaleAnimation = new ZoomScaleAnimation(this.$startScale, this.this$0, this.$size, this.$animSpec, continuation2);
        zoomScaleAnimation.scope = obj;
        return zoomScaleAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZoomScaleAnimation zoomScaleAnimation = (ZoomScaleAnimation) create((CoroutineScope) obj, (vv0.d_2) obj2);
        d0_2 unit = d0_2.a;
        zoomScaleAnimation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        wv0.a coroutineSingletons = wv0.a.COROUTINE_SUSPENDED;
        tt.g_2.k(obj);
        float newScale = u6.b_2.f(this.$startScale, 1.0f, 5.0f);
        long size = this.$size;
        ZoomState zoomState = this.this$0;
        // $size is used as the pivot point, and 0L adds no extra shift.
        long newOffset = ZoomState.computeOffset(zoomState, newScale, size, 0L);
        a3.c_2 bounds = zoomState.computeBounds(newScale);
        // The high 32 bits of newOffset hold the x float. It goes to u6.b_2.f with bounds.a_3 and
        // bounds.c before becoming the target of job 0.
        float targetX = u6.b_2.f(Float.intBitsToFloat((int) (newOffset >> 32)), bounds.a_3, bounds.c);
        d1.h0_2 animSpec = this.$animSpec;
        a0_2.y(coroutineScope, null, new ZoomOffsetAnimation(zoomState, targetX, animSpec, bounds, null, 0), 3);
        // The low 32 bits give y, which is paired with bounds.b and bounds.d for job 1.
        float targetY = u6.b_2.f(Float.intBitsToFloat((int) (newOffset & 4294967295L)), bounds.b, bounds.d);
        a0_2.y(coroutineScope, null, new ZoomOffsetAnimation(zoomState, targetY, animSpec, bounds, null, 1), 3);
        a0_2.y(coroutineScope, null, new d1.u0_2(zoomState, newScale, animSpec, null, 2), 3);
        return d0_2.a;
    }
}
