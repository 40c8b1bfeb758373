/*
 * Builds the state for animating a packed color j: a TwoWayConverter for the color's color space,
 * an AnimatableState, a channel from ChannelFactory, and two callbacks that share that channel.
 * Each object is taken from u_2Var.K() and is replaced, then passed to f0, only when that call
 * returns n_2.a or the boolean checks on its inputs are true. The caller receives the value held
 * in the first MutableState if it is non-null, and otherwise the AnimatableState's state.
 */
package app.geometry;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.z0_2;
import androidx.lifecycle.o0_2;

import app.animation.AnimatableState;
import app.animation.FlingSpec;
import app.animation.ReplayDefaults;
import app.animation.TwoWayConverter;
import app.animation.VectorConverters;
import app.masterpass.otp.VideoClickCallback;
import app.scatter.MultiActionLambda;
import app.util.ChannelFactory;
import channel.ChannelKey;
import compose.graphics.ColorUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class FlingStateKt {

    static {
        VectorConverters.createDefault(0.0f, 0.0f, null, 7);
    }

    public static final v2_2 rememberFlingState(long j, FlingSpec flingSpec, Composer o_2Var) {
        u_2 u_2Var = (u_2) o_2Var;
        boolean colorSpaceChanged = u_2Var.f(ColorUtils.getColorSpace(j));
        Object objK = u_2Var.K();
        z0_2 n_2Var = n_2.a;
        // The converter depends on the color space of j rather than on j itself, and is rebuilt
        // when that check is true or the slot holds n_2.a.
        if (colorSpaceChanged || objK == n_2Var) {
            MultiActionLambda multiActionLambda = new MultiActionLambda(ColorUtils.getColorSpace(j), 11);
            objK = new TwoWayConverter(ColorConverters.toVector, multiActionLambda);
            u_2Var.f0(objK);
        }
        TwoWayConverter twoWayConverter = (TwoWayConverter) objK;
        ColorUtils targetColor = new ColorUtils(j);
        int i = ReplayDefaults.defaultIndex;
        Object objK2 = u_2Var.K();
        if (objK2 == n_2Var) {
            objK2 = androidx.compose.runtime.b_2.r(null);
            u_2Var.f0(objK2);
        }
        MutableState e1_2Var = (MutableState) objK2;
        Object objK3 = u_2Var.K();
        // Built only when the slot holds n_2.a, with no input check, so its starting value is the
        // first targetColor seen here and a later j does not rebuild it.
        if (objK3 == n_2Var) {
            objK3 = new AnimatableState(targetColor, twoWayConverter, null);
            u_2Var.f0(objK3);
        }
        AnimatableState animatableState = (AnimatableState) objK3;
        MutableState e1_2VarU = androidx.compose.runtime.b_2.u(null, u_2Var);
        MutableState e1_2VarU2 = androidx.compose.runtime.b_2.u(flingSpec, u_2Var);
        Object objK4 = u_2Var.K();
        if (objK4 == n_2Var) {
            objK4 = ChannelFactory.create(-1, 6, null);
            u_2Var.f0(objK4);
        }
        ChannelKey channelKey = (ChannelKey) objK4;
        // Bitwise | rather than || evaluates both h calls on every pass, so neither check is
        // skipped when the first one is true.
        Boolean boolValueOf = Boolean.valueOf(u_2Var.h(channelKey) | u_2Var.h(targetColor));
        Object objK5 = u_2Var.K();
        if (boolValueOf.booleanValue() || objK5 == n_2Var) {
            objK5 = new VideoClickCallback(13, channelKey, targetColor);
            u_2Var.f0(objK5);
        }
        androidx.compose.runtime.b_2.e((Function0) objK5, u_2Var);
        // The same non-short-circuit form over four inputs; the o0_2 block is rebuilt when any one
        // of them is flagged.
        Boolean boolValueOf2 = Boolean.valueOf(u_2Var.h(channelKey) | u_2Var.h(animatableState) | u_2Var.f(e1_2VarU2) | u_2Var.f(e1_2VarU));
        Object objK6 = u_2Var.K();
        if (boolValueOf2.booleanValue() || objK6 == n_2Var) {
            o0_2 launchedBlock = new o0_2(channelKey, animatableState, e1_2VarU2, e1_2VarU, null, 5);
            u_2Var.f0(launchedBlock);
            objK6 = launchedBlock;
        }
        androidx.compose.runtime.b_2.d(u_2Var, (Function2) objK6, channelKey);
        // A non-null value in the first MutableState takes precedence over the AnimatableState's
        // state.
        v2_2 value = (v2_2) e1_2Var.getValue();
        return value == null ? animatableState.state : value;
    }
}
