/*
 * Adapts TelephonyManager's cell info callback to CellInfoListener, passing each reported list on
 * unchanged.
 */
package app.wifi;

import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoForwarder extends TelephonyManager.CellInfoCallback {
    public final CellInfoListener callback;

    public CellInfoForwarder(CellInfoListener callback) {
        this.callback = callback;
    }

    public final void onCellInfo(List list) {
        this.callback.onCellInfoReceived(list);
    }
}
