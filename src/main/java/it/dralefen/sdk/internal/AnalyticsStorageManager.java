/*
 * Declares the storage operations the upload service uses to read queued analytics events, mark
 * them, count their failures and delete them.
 */
package it.dralefen.sdk.internal;

import java.util.List;

public interface AnalyticsStorageManager {
    void deleteAllEvents();
    void deleteEvents(List<AnalyticsEvent> events);
    void deleteInvalidEvents();
    List<AnalyticsEvent> getEvents();
    boolean hasValidEvents();
    void incrementFailCount(List<AnalyticsEvent> events);
    void storeEvent(AnalyticsEvent event);
    void updateStatus(List<AnalyticsEvent> events, boolean status);
}
