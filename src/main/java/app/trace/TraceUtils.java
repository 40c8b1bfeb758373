package app.trace;

import android.os.Trace;

public abstract class TraceUtils {
    /**
     * @return true if tracing has been enabled.
     */
    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    /**
     * Sets the named trace counter to the given value.
     */
    public static void setCounter(int counterValue, String counterName) {
        Trace.setCounter(counterName, counterValue);
    }
}
