/*
 * Turns a QuickLookViewModel into a scrollable modifier. A StoreActionLambda goes through b_2.u,
 * and the resulting state backs a LambdaScrollableState. That is wrapped again in a
 * DelegatingScrollableState tied to the view model. androidx.compose.foundation.gestures.a.b then
 * receives it with the orientation, a reverse flag, a direction flag and the interaction source.
 * Each object comes from K and is stored through f0, and is rebuilt only on the sentinel or when f
 * returns true for its inputs.
 */
package app.scroll;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.q2_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.gallery.PhotoStateLambda;
import gestures.LambdaScrollableState;
import gestures.ScrollDirection;
import gestures.ScrollableState;
import interaction.PointerInterop;
import platform.CompositionLocals;
import app.store2.StoreActionLambda;
import textunit.LayoutDirection;
import tournament.FilterModifier;

public final class ScrollableModifierFactory implements Function3 {
    public final QuickLookViewModel scrollState;
    public final boolean reverseDirection;
    public final PointerInterop interactionSource;

    public ScrollableModifierFactory(QuickLookViewModel state, boolean reverseDirection, PointerInterop interactionSource) {
        this.scrollState = state;
        this.reverseDirection = reverseDirection;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        FilterModifier modifier = (FilterModifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        MutableState arrangement2 = scrollState.orientation;
        u_2 index2 = (u_2) composer;
        index2.V(805428266);
        boolean isRtl = index2.j(CompositionLocals.LocalLayoutDirection) == LayoutDirection.Rtl;
        // horizontal is false only when the orientation is not Vertical and the layout is
        // right-to-left. For example, Vertical in Rtl gives true, while any orientation in Ltr
        // gives true.
        boolean horizontal = ((ScrollDirection) ((q2_2) arrangement2).getValue()) == ScrollDirection.Vertical || !isRtl;
        boolean alignment = index2.f(scrollState);
        Object block = index2.K();
        z0_2 batchTime = n_2.a;
        if (alignment || block == batchTime) {
            block = new StoreActionLambda(scrollState, 9);
            index2.f0(block);
        }
        MutableState uniqueTimeStamp = b_2.u((Function1) block, index2);
        Object writeEvent = index2.K();
        // The LambdaScrollableState is built once, on the sentinel, around a PhotoStateLambda over
        // uniqueTimeStamp. It is not rebuilt when scrollState changes.
        if (writeEvent == batchTime) {
            PhotoStateLambda metaState = new PhotoStateLambda(uniqueTimeStamp, 2);
            LambdaScrollableState flags = new LambdaScrollableState(metaState);
            index2.f0(flags);
            writeEvent = flags;
        }
        ScrollableState deviceId = (ScrollableState) writeEvent;
        // The non-short-circuit | makes f run for both values on every call.
        boolean excludeFlag = index2.f(deviceId) | index2.f(scrollState);
        Object srcId = index2.K();
        if (excludeFlag || srcId == batchTime) {
            srcId = new DelegatingScrollableState(deviceId, scrollState);
            index2.f0(srcId);
        }
        // The reverse flag is true only when reverseDirection is set and maxOffset is nonzero;
        // reverseDirection true with maxOffset 0 gives false. The orientation is read from the
        // state again here.
        FilterModifier result = androidx.compose.foundation.gestures.a.b((DelegatingScrollableState) srcId, (ScrollDirection) ((q2_2) arrangement2).getValue(), (!reverseDirection || scrollState.maxOffset.getFloatValue() == 0.0f) ? false : true, horizontal, interactionSource);
        // p(false) runs after the modifier is built, matching the V(805428266) call at the start.
        index2.p(false);
        return result;
    }
}
