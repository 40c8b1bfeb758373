/*
 * Wraps an AppMeasurementSdk to send checked analytics events and to keep listeners keyed by
 * origin in a ConcurrentHashMap. logEvent forwards an event only after three EventValidator checks
 * pass. registerListener creates a listener only for two fixed origins, stores it in the map, and
 * returns a SnapshotUtils handle on success or null otherwise.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

import app.core.EventListener2;
import connector.AppListener;
import connector.EventValidator;
import connector.FiamListener;
import media.snapshot.SnapshotUtils;

public final class EventLogger implements AnalyticsHandler {
   public static volatile EventLogger INSTANCE;
   public final AppMeasurementSdk measurement;
   public final ConcurrentHashMap listeners;

   public EventLogger(AppMeasurementSdk appMeasurementSdk) {
      Preconditions.checkNotNull(appMeasurementSdk);
      this.measurement = appMeasurementSdk;
      this.listeners = new ConcurrentHashMap();
   }

   /**
    * Forwards the event only when the origin, event name and params all pass validation. Otherwise
    * the event is dropped with no error and nothing is returned.
    */
   public final void logEvent(String origin, String name, Bundle params) {
      if (EventValidator.isValidOrigin(origin)
         && EventValidator.isValidEvent(params, name)
         && EventValidator.isValidParams(params, origin, name)) {
         // For one fixed origin and name pair, a fixed key with value 1 is written into the
         // caller's params Bundle in place before forwarding.
         if ("".equals(origin) && "".equals(name)) {
            params.putLong("", 1L);
         }
         this.measurement.logEvent(origin, name, params);
      }
   }

   /**
    * Returns new SnapshotUtils(0) when a listener is stored. Returns null for an invalid origin,
    * an origin already registered, or an origin other than the two handled ones. The listener must
    * be non-null.
    */
   public final SnapshotUtils registerListener(String origin, EventListener2 listener) {
      Preconditions.checkNotNull(listener);
      if (EventValidator.isValidOrigin(origin)) {
         boolean notEmpty = !origin.isEmpty();
         ConcurrentHashMap registered = this.listeners;
         // An empty origin skips the duplicate test and always overwrites its entry. A non-empty
         // origin is stored only if absent, and the check and the put are separate map calls.
         if (!notEmpty || !registered.containsKey(origin) || registered.get(origin) == null) {
            Object created;
            if ("fiam".equals(origin)) {
               created = new FiamListener(this.measurement, listener);
            } else if ("".equals(origin)) {
               created = new AppListener(this.measurement, listener);
            } else {
               created = null;
            }

            if (created != null) {
               registered.put(origin, created);
               return new SnapshotUtils(0);
            }
         }
      }

      return null;
   }
}
