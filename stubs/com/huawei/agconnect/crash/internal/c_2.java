// Stand-in for Huawei AGC crash reporting's crash handler (outside code, not served): the default
// handler it replaces (c), kept by app.runner.BackgroundTask (kind 10) when it installs the handler
// (h); an uncaught exception goes on to that previous handler.
package com.huawei.agconnect.crash.internal;

public class c_2 implements Thread.UncaughtExceptionHandler {
    public static final c_2 h = new c_2();

    public Thread.UncaughtExceptionHandler c;

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Thread.UncaughtExceptionHandler previous;
        synchronized (this) {
            previous = c;
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
