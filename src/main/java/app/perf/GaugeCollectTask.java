/*
 * Runnable that hands a gauge manager, a session id and an application process state to one of two
 * static GaugeManager methods. Kind 0 calls GaugeManager.d; any other kind calls GaugeManager.a,
 * both with the same three arguments.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeCollectTask implements Runnable {
    public final int kind;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ApplicationProcessState sessionListener;

    /**
     * The field named sessionListener holds an ApplicationProcessState passed through unchanged.
     */
    public GaugeCollectTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState sessionListener, int i) {
        this.kind = i;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.sessionListener = sessionListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.sessionListener);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.sessionListener);
                return;
        }
    }
}
