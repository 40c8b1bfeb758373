package receiver;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import app.wifi.WifiScanCallback;
import location.cache.FileCacheStore;

/**
 * Huawei Location Kit's receivers of its store (the kit is not served): kind 0 hears connectivity
 * changes and refreshes the location availability; kind 1 hears the end of a wifi scan and hands
 * the results to the scan's callback.
 */
public final class WifiScanReceiver extends BaseReceiver {
    public final FileCacheStore store;
    public final int kind;

    public WifiScanReceiver(FileCacheStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            FileCacheStore.refreshLocationAvailability();
            return;
        }
        // Only the first result after a scan starts is handed on; dirty marks that none is pending.
        if (store.dirty) {
            return;
        }
        store.dirty = true;
        WifiScanCallback callback = (WifiScanCallback) store.entry;
        WifiManager wifiManager = (WifiManager) store.source;
        if (callback == null) {
            return;
        }
        if (wifiManager == null) {
            callback.onScanFailed();
            return;
        }
        callback.onScanResults(wifiManager.getScanResults());
    }
}
