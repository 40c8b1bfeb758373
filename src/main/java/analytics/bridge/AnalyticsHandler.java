package analytics.bridge;

import android.os.Bundle;

/**
 * The analytics connector that other SDKs log their events through (EventLogger is the one the app
 * holds): an event of a known origin, with its name and parameters.
 */
public interface AnalyticsHandler {
   void logEvent(String origin, String name, Bundle params);
}
