/*
 * Runs one of two actions chosen by kind, on an owner object cast to the type that kind needs.
 * Kind 0 takes the owner's lock, calls tt.e_2.t if pendingListener is null, and calls
 * completePendingListener inside the same locked block. Any other kind calls tt.e_2.c and then
 * calls a(null) on a u4.h_2 owner.
 */
package camera.zoom;

public final class ScreenFlashRunnable {
    public final int kind;
    public final Object owner;

    public ScreenFlashRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                LogUtil logUtil = (LogUtil) this.owner;
                synchronized (logUtil.lock) {
                    if (logUtil.pendingListener == null) {
                        tt.e_2.t("ScreenFlashWrapper", "apply: pendingListener is null!");
                    }
                    // completePendingListener is called even when pendingListener was null.
                    logUtil.completePendingListener();
                }
                return;
            default:
                u4.h_2 completer = (u4.h_2) this.owner;
                tt.e_2.c("Camera2CapturePipeline", "ScreenFlashTask#preCapture: UI change applied");
                completer.a(null);
                return;
        }
    }
}
