// Stand-in for Huawei location kit's clock (the kit is not served): the current wall-clock time in
// milliseconds, as app.selectproduct.MainThreadTask (kind 2) stamps a fetched ephemeris.
package clock;

public final class Clock {
    private Clock() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
