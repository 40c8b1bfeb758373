// Stand-in for Huawei Location Kit's scan scheduling interface (no registry serves the kit): a
// scanner that scans every interval between start and stop (app/wifi/WifiScanner.java implements it).
package app.scan;

public interface ScanScheduler {
    void setInterval(long interval);

    void start();

    void stop();
}
