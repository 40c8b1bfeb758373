/*
 * Zero-argument function that builds a ScrollToPageAction from the stored o1.b_2 state and index
 * on each invoke. It passes that action and the stored CoroutineScope to a0_2.y, then returns
 * d0_2.a.
 */
package app.gallery;

import qv0.d0_2;

import sw0.a0_2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchInScopeLambda implements gw0.a {
    public final CoroutineScope                 scope;
    public final int                 index;
    public final o1.b_2              state;

    public LaunchInScopeLambda(int i2, o1.b_2 state, CoroutineScope scope) {
        this.scope = scope;
        this.state = state;
        this.index = i2;
    }

    @Override
    public final Object invoke() {
        ScrollToPageAction scrollToPageAction = new ScrollToPageAction(this.state, this.index, null, 0);
        a0_2.y(this.scope, null, scrollToPageAction, 3);
        return d0_2.a;
    }
}
