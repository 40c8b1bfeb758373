// Stand-in for Huawei Location Kit's base of its Wi-Fi and cell scanners (no registry serves the kit):
// the scan interval, the listener told when a scan has finished, and the cell data built from a cell
// scan (the cells the device is registered to), as app.converters.ResponseMapper reads a scanner.
package app.scan;

import android.telephony.CellInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class TimedTask {
    public final Object env;
    public long interval;
    public ScanListener listener;

    protected TimedTask(Object env) {
        this.env = env;
    }

    public List<CellInfo> buildCellData(List<?> cells) {
        List<CellInfo> registered = new ArrayList<>();
        for (Object cell : cells) {
            if (cell instanceof CellInfo && ((CellInfo) cell).isRegistered()) {
                registered.add((CellInfo) cell);
            }
        }
        return registered;
    }
}
