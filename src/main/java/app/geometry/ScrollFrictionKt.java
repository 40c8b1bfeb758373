/*
 * Exposes the platform scroll friction and builds a FlingDecayAnimation from the current
 * LocalDensity, wrapped in a MultiDelegate.
 */
package app.geometry;

import android.view.ViewConfiguration;

import androidx.compose.runtime.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.w2_2;

import app.accessibility.CompositionLocals;
import app.animation.FlingDecayAnimation;
import app.checkout.remote.MultiDelegate;

import textunit.Density;

public abstract class ScrollFrictionKt {
    /**
     * Read once from ViewConfiguration when the class initializes.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingDecayAnimation rememberFlingDecay(Composer o_2Var) {
        w2_2 localDensity = CompositionLocals.LocalDensity;
        u_2 u_2Var = (u_2) o_2Var;
        Density density = (Density) u_2Var.j(localDensity);
        boolean densityChanged = u_2Var.c(density.getDensity());
        Object objK = u_2Var.K();
        // A new animation is built and passed to f0 when the check on the density float is true or
        // the slot holds n_2.a; otherwise the earlier instance is returned.
        if (densityChanged || objK == n_2.a) {
            MultiDelegate multiDelegate = new MultiDelegate(density);
            objK = new FlingDecayAnimation(multiDelegate);
            u_2Var.f0(objK);
        }
        return (FlingDecayAnimation) objK;
    }
}
