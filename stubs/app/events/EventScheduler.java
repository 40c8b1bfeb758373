// Stand-in for Huawei Location Kit's scan environment (no registry serves the kit): what a scanner
// (app/wifi/WifiScanner.java) is built with and its base app.scan.TimedTask keeps.
package app.events;

public final class EventScheduler {
}
