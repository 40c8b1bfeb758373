package app.timeout;

import util.time.Duration;
import util.time.DurationUnit;
import util.time.Durations;

public final class Timeouts {
    public static final Timeouts instance = new Timeouts();
    public static final long shortTimeout;
    public static final long longTimeoutSeconds;

    static {
        int initState = Duration.initState;
        // The result is discarded; only the two fields below keep values.
        Duration.toMillis(Durations.toDuration(250, DurationUnit.MILLISECONDS));
        DurationUnit seconds = DurationUnit.SECONDS;
        // Built from 2 seconds and passed through toMillis.
        shortTimeout = Duration.toMillis(Durations.toDuration(2, seconds));
        // Three hours converted to seconds, giving 10800.
        longTimeoutSeconds = Duration.convert(Durations.toDuration(3, DurationUnit.HOURS), seconds);
    }
}
