// Stand-in for Huawei Location Kit's scan listener: told when a Wi-Fi or cell scan has finished and
// its results are in the scan cache.
package app.scan;

public interface ScanListener {
    void onScanFinished();
}
