/*
 * Two coroutine blocks, chosen by classId, that act on a ZoomState. Variant 0 hands three ch0.e_2
 * jobs to a0_2.y, calling offsetX.g(0, 0) after the first and offsetY.g(0, 0) after the second.
 * Any other variant reads one value from the state's gesture object and starts up to two
 * OutfitSkuSelectedEvent jobs from it. invoke runs create and then invokeSuspend at once, and
 * returns d0_2.a.
 */
package app.coroutines4;

import qv0.d0_2;

import sw0.a0_2;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomResetAnimation extends xv0.i implements gw0.e_2 {
    public Object scope;
    public final int $r8$classId;
    public final ZoomState this$0;

    public ZoomResetAnimation(ZoomState zoomState, vv0.d_2 continuation2, int i) {
        this.$r8$classId = i;
        this.this$0 = zoomState;
        super(2, continuation2);
    }

    @Override
    public final vv0.d_2 create(Object obj, vv0.d_2 continuation2) {
        switch (this.$r8$classId) {
            case 0: {
                // create keeps variant 0 and maps every other classId to 1, which takes the same
                // default branch everywhere below.
                ZoomResetAnimation zoomResetAnimation = new ZoomResetAnimation(this.this$0, continuation2, 0);
                zoomResetAnimation.scope = obj;
                return zoomResetAnimation;
            }
            default: {
                ZoomResetAnimation zoomResetAnimation2 = new ZoomResetAnimation(this.this$0, continuation2, 1);
                zoomResetAnimation2.scope = obj;
                return zoomResetAnimation2;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                ZoomResetAnimation zoomResetAnimation = (ZoomResetAnimation) create((CoroutineScope) obj, (vv0.d_2) obj2);
                d0_2 unit = d0_2.a;
                zoomResetAnimation.invokeSuspend(unit);
                return unit;
            }
            default: {
                ZoomResetAnimation zoomResetAnimation2 = (ZoomResetAnimation) create((CoroutineScope) obj, (vv0.d_2) obj2);
                d0_2 unit2 = d0_2.a;
                zoomResetAnimation2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        d0_2 unit = d0_2.a;
        switch (i) {
            case 0: {
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                wv0.a coroutineSingletons2 = wv0.a.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                ZoomState zoomState2 = this.this$0;
                a0_2.y(coroutineScope2, null, new ch0.e_2(zoomState2, null, 1), 3);
                // Only offsetX and offsetY get (0, 0) here; the scale Animatable is not touched
                // directly in this branch.
                zoomState2.offsetX.g(new Float(0.0f), new Float(0.0f));
                a0_2.y(coroutineScope2, null, new ch0.e_2(zoomState2, null, 2), 3);
                zoomState2.offsetY.g(new Float(0.0f), new Float(0.0f));
                a0_2.y(coroutineScope2, null, new ch0.e_2(zoomState2, null, 3), 3);
                return unit;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                wv0.a coroutineSingletons = wv0.a.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                ZoomState zoomState = this.this$0;
                cr.b_2 velocityTracker = zoomState.gesture;
                // gesture.x receives the value ci.j_2.m builds from two Float.MAX_VALUE arguments,
                // and its long result is tested twice below.
                long velocity = velocityTracker.x(ci.j_2.m(Float.MAX_VALUE, Float.MAX_VALUE));
                // q4.r_2.b and q4.r_2.c each gate their own job, and a zero skips that job.
                // Example: if b gives 0 and c gives 300, only the variant 3 job starts; if both
                // give 0, nothing starts and the block just returns.
                if (q4.r_2.b(velocity) != 0.0f) {
                    a0_2.y(coroutineScope, null, new OutfitSkuSelectedEvent(zoomState, velocity, null, 2), 3);
                }
                if (q4.r_2.c(velocity) != 0.0f) {
                    a0_2.y(coroutineScope, null, new OutfitSkuSelectedEvent(zoomState, velocity, null, 3), 3);
                }
                return unit;
            }
        }
    }
}
