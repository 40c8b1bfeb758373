// Stand-in for Huawei AGC's holder of the application context (outside code, not served), as
// app.runner.BackgroundTask (kind 11) reads the non-fatal crash folder through it; null until set.
package appcontext;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Object context;
}
