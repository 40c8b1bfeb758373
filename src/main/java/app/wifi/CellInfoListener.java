/*
 * Receives a list of cell info results from CellInfoForwarder.
 */
package app.wifi;

import java.util.List;

public interface CellInfoListener {
    void onCellInfoReceived(List list);
}
