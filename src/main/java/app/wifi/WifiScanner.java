/*
 * Starts and stops a repeating scan by posting message 0 on a handler. The handler must be
 * assigned before start or stop, and for modes other than 0 so must a holder that is a
 * FileCacheStore. Both modes set the interval and start the same way. Only modes other than 0 also
 * unregister the store's Wi-Fi scan receiver on stop.
 */
package app.wifi;

import android.content.Context;
import android.os.Handler;

import app.events.EventScheduler;
import app.scan.ScanScheduler;
import app.scan.TimedTask;
import location.cache.FileCacheStore;
import lr.Logger2;
import receiver.WifiScanReceiver;

public final class WifiScanner extends TimedTask implements ScanScheduler {
    public final int mode;
    public boolean scanning;
    public boolean stopRequested;
    public Handler handler;
    public Object holder;
    public Object extra;

    public WifiScanner(EventScheduler env, int mode) {
        super(env);
        this.mode = mode;
    }

    @Override
    public final void setInterval(long intervalJ) {
        switch (mode) {
            case 0:
                interval = intervalJ;
                break;
            default:
                interval = intervalJ;
        }
    }

    @Override
    public final void start() {
        switch (mode) {
            case 0:
                scanning = true;
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                handler.sendEmptyMessage(0);
                break;
            default:
                scanning = true;
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void stop() {
        switch (mode) {
            case 0:
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                scanning = false;
                stopRequested = true;
                break;

            default:
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                scanning = false;
                stopRequested = true;
                FileCacheStore store = (FileCacheStore) holder;
                Context context = (Context) store.context;
                // The store's context and receiver may be null, and then nothing is unregistered.
                if (context != null) {
                    WifiScanReceiver receiver = (WifiScanReceiver) store.holder;
                    if (receiver != null) {
                        try {
                            // unregisterReceiver throws when the receiver is not registered, so a
                            // failure is logged instead of rethrown.
                            context.unregisterReceiver(receiver);
                        } catch (Exception unused) {
                            Logger2.error("WifiScanManager", "unregisterReceiver error");
                        }
                        // The receiver reference is cleared even after a failed unregister, so a
                        // later stop does not try again.
                        store.holder = null;
                    }
                }
        }
    }
}
