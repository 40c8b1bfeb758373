/*
 * Singleton with two fixed timeouts in different units, computed once through TimeUnit at class
 * load.
 */
package app.timeout;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    public static final Timeouts instance = new Timeouts();
    public static final long shortTimeout;
    public static final long longTimeoutSeconds;

    static {
        // Two seconds in milliseconds.
        shortTimeout = TimeUnit.SECONDS.toMillis(2);
        // Three hours is 3 * 3600 = 10,800 seconds.
        longTimeoutSeconds = TimeUnit.HOURS.toSeconds(3);
    }
}
