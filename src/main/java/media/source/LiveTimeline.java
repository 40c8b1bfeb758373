/*
 * Forwards every period and window lookup to the wrapped timeline, then sets the returned period's
 * f and the window's j to true before returning them.
 */
package media.source;

import t6.m0;
import t6.n0_2;
import t6.o0_2;

public final class LiveTimeline extends ForwardingTimeline {
    @Override // media.source.ForwardingTimeline
    public final m0 f(int i, m0 period, boolean z) {
        super.f(i, period, z);
        period.f = true;
        return period;
    }

    @Override // media.source.ForwardingTimeline
    public final n0_2 m(int i, n0_2 window, long j) {
        super.m(i, window, j);
        window.j = true;
        return window;
    }

    public LiveTimeline(o0_2 timeline) {
        super(timeline);
    }
}
