/*
 * Acts as a process-wide logging gate: each call checks its level against a threshold, then
 * forwards to a replaceable Logger. getInstance lazily creates the single instance and installs a
 * DefaultLogger, and setLogger can swap that sink later. The levels passed to isLoggable are 2 for
 * v, 3 for d, 4 for i, 5 for w and 6 for both e and wtf. Because the threshold starts at
 * Integer.MAX_VALUE, no message passes until setLogLevel lowers it.
 */
package it.dralefen.sdk.internal.util;

public class Logging implements Logger {

    /**
     * Created on the first getInstance call; the synchronized getter keeps concurrent first calls
     * from creating two instances.
     */
    private static Logging sLogging;

    private Logger logger;
    /**
     * Volatile, so a threshold set on one thread is seen by logging calls on other threads. The
     * default is above every level in use, which keeps all output off.
     */
    private volatile int logLevel = Integer.MAX_VALUE;

    /**
     * The default sink is installed only when the instance is first created, so a logger passed to
     * setLogger before a later call is not overwritten.
     */
    public static synchronized Logging getInstance() {
        if (sLogging == null) {
            sLogging = new Logging();
            sLogging.setLogger(new DefaultLogger());
        }
        return sLogging;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public Logger getLogger() {
        return logger;
    }

    public synchronized void setLogger(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void v(String tag, String msg) {
        if (isLoggable(2)) {
            // The field is copied to a local before the null check, so the check and the call use
            // the same reference even if setLogger runs in between; a null logger simply drops the
            // message.
            Logger logger = this.logger;
            if (logger != null) {
                logger.v(tag, msg);
            }
        }
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        if (isLoggable(2)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.v(tag, msg, throwable);
            }
        }
    }

    @Override
    public void d(String tag, String msg) {
        if (isLoggable(3)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.d(tag, msg);
            }
        }
    }

    @Override
    public void d(String tag, String msg, Throwable throwable) {
        if (isLoggable(3)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.d(tag, msg, throwable);
            }
        }
    }

    @Override
    public void wtf(String tag, String msg) {
        // wtf is gated at the same level as e, so any threshold that lets errors through also lets
        // these through.
        if (isLoggable(6)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.wtf(tag, msg);
            }
        }
    }

    @Override
    public void wtf(String tag, String msg, Throwable throwable) {
        if (isLoggable(6)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.wtf(tag, msg, throwable);
            }
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (isLoggable(4)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.i(tag, msg);
            }
        }
    }

    @Override
    public void i(String tag, String msg, Throwable throwable) {
        if (isLoggable(4)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.i(tag, msg, throwable);
            }
        }
    }

    @Override
    public void w(String tag, String msg) {
        if (isLoggable(5)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.w(tag, msg);
            }
        }
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        if (isLoggable(5)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.w(tag, msg, throwable);
            }
        }
    }

    @Override
    public void e(String tag, String msg) {
        if (isLoggable(6)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.e(tag, msg);
            }
        }
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        if (isLoggable(6)) {
            Logger logger = this.logger;
            if (logger != null) {
                logger.e(tag, msg, throwable);
            }
        }
    }

    // Levels 3 and below (debug, verbose) are never logged.
    private boolean isLoggable(int logLevel) {
        if (logLevel <= 3) {
            return false;
        }

        // A message passes when its level is at or above the threshold. With setLogLevel(5), w and
        // e pass, while i, at level 4, is dropped.
        return this.logLevel <= logLevel;
    }
}
