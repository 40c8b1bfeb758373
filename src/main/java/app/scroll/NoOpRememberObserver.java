/*
 * Implements k0_2 with an empty a(), so the call has no effect.
 */
package app.scroll;

import androidx.compose.runtime.k0_2;

public final class NoOpRememberObserver implements k0_2 {
    @Override
    public final void a() {}
}
