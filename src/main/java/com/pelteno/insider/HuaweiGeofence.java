/*
 * Registers circular Huawei location geofences built from Location objects, and removes them
 * again. buildGeofences saves the application context and a weak activity reference in static
 * fields. It turns each Location into a Geofence and stores the identifiers. It then passes the
 * service and new request, wrapped in a PaymentErrorEvent, to removeOldGeofences as its removal
 * callback. isGeofenceInitialized becomes true only in the add-success handler and false in
 * removeGeofences. buildGeofences returns its current value and does not wait for the add.
 */
package com.pelteno.insider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.BaseBundle;

import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceRequest;
import com.huawei.hms.location.GeofenceService;
import com.huawei.hms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

@SuppressLint("StaticFieldLeak")
class HuaweiGeofence {
    /**
     * Weak so a stored Activity can still be garbage collected. It starts empty, so get() returns
     * null until buildGeofences stores one, and the lifecycle binding below is then skipped.
     */
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    /**
     * Application context, set only by buildGeofences. removeGeofences and removeOldGeofences read
     * it, so they rely on buildGeofences having run first.
     */
    private static Context context;
    /**
     * Set true only when an add succeeds, and false at the start of removeGeofences.
     */
    private static boolean isGeofenceInitialized;

    private HuaweiGeofence() {
    }

    public static void onOldGeofencesRemoved(InsiderGeofence.GeofenceRemovalCallback callback, Void result) {
        notifyOldGeofencesRemoved(callback, result);
    }

    private static void addGeofencesToClient(GeofenceService geofenceService, GeofenceRequest geofenceRequest) {
        try {
            // The pending intent from InsiderGeofenceReceiver is where the location service
            // delivers transitions for these geofences.
            nq.e_2 task = geofenceService.createGeofenceList(geofenceRequest, InsiderGeofenceReceiver.getPendingIntent(context));
            // Success and failure listeners are bound to the activity's lifecycle
            Activity activity2 = activity.get();
            FragmentSavedFiltersBinding fragmentSavedFiltersBinding = new FragmentSavedFiltersBinding(1);
            oq.d_2 taskImpl = (oq.d_2) task;
            nq.g_2 executors = nq.g_2.d;
            oq.b_2 successListener = new oq.b_2(executors.c, fragmentSavedFiltersBinding);
            // If the activity has been collected, the listener is still attached to the task, just
            // without a lifecycle binding.
            if (activity2 != null) { oq.c_2.a(activity2, successListener); }
            taskImpl.l(successListener);
            Activity activity3 = activity.get();
            // Failures of the add go to an InsiderCallback on Insider.Instance; successes go to a
            // FragmentSavedFiltersBinding built with argument 1.
            InsiderCallback insiderCallback = new InsiderCallback(Insider.Instance, 0);
            oq.b_2 failureListener = new oq.b_2(executors.c, insiderCallback);
            if (activity3 != null) { oq.c_2.a(activity3, failureListener); }
            taskImpl.l(failureListener);
        } catch (Exception e) {
            // Registration errors are recorded on Insider.Instance and not rethrown.
            Insider.Instance.putException(e);
        }
    }

    public static void removeGeofencesAction() {
        logGeofencesRemoved();
    }

    /**
     * If the builder throws, the empty GeofenceRequest made before the try is returned, and the
     * add is still attempted with it.
     */
    private static GeofenceRequest buildGeofenceRequest(ArrayList<Geofence> arrayList) {
        GeofenceRequest geofenceRequest = new GeofenceRequest();
        try {
            GeofenceRequest.Builder builder = new GeofenceRequest.Builder();
            builder.setInitConversions(1);
            return builder.createGeofenceList(arrayList).build();
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return geofenceRequest;
        }
    }

    public static boolean buildGeofences(Context context2, Activity activity2, ArrayList<Location> arrayList) {
        try {
            // Stored first, so later callbacks and removeGeofences use the context and activity of
            // the latest call.
            context = context2.getApplicationContext();
            activity = new WeakReference<>(activity2);
            ArrayList<Geofence> geofenceArrayList = getGeofenceArrayList(context2, arrayList);
            // With no usable locations nothing is removed or added, and the flag keeps its last
            // value.
            if (geofenceArrayList.isEmpty()) {
                return isGeofenceInitialized;
            }
            prepareGeofenceReceiver(buildGeofenceRequest(geofenceArrayList));
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        // The add completes through task listeners, and only the success handler sets the flag to
        // true.
        return isGeofenceInitialized;
    }

    public static void onAddGeofencesSuccess(Void result) {
        markGeofencesInitialized(result);
    }

    public static void onOldGeofencesRemoveFailed(InsiderGeofence.GeofenceRemovalCallback callback, Exception exc) {
        handleOldGeofencesRemoveError(callback, exc);
    }

    public static void onGeofenceServiceReady(GeofenceService geofenceService, GeofenceRequest geofenceRequest) {
        addGeofencesOnReady(geofenceService, geofenceRequest);
    }

    private static ArrayList<Geofence> getGeofenceArrayList(Context context2, ArrayList<Location> arrayList) {
        ArrayList<Geofence> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        try {
            // An exception on any Location, such as one without extras, ends the loop. Geofences
            // built before it are still returned, but storeGeofencesToBeRemoved is then skipped
            // for all of them.
            Iterator<Location> it = arrayList.iterator();
            while (it.hasNext()) {
                Location location = it.next();
                BaseBundle extras = location.getExtras();
                // String.valueOf turns a missing identifier into the text "null", so all such
                // locations share that id.
                String identifier = String.valueOf(extras.getString("identifier"));
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Bundle.getInt yields 0 when the key is absent, giving a circle of radius 0; a
                // stored 150 becomes 150.0f.
                int radius = extras.getInt("radius");
                LogMessage logMessage = LogMessage.buildGeofences;
                InsiderLogger.log(logMessage, 4, Double.valueOf(latitude), Double.valueOf(longitude), identifier);
                arrayList2.add(new Geofence.Builder().setUniqueId(identifier).setRoundArea(latitude, longitude, (float) radius).setValidContinueTime(-1).setConversions(3).build());
                arrayList3.add(identifier);
            }
            // Stored so removeOldGeofences can read them back through
            // retrieveGeofencesToBeRemoved.
            InsiderGeofence.storeGeofencesToBeRemoved(context2, arrayList3);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return arrayList2;
    }

    private static void markGeofencesInitialized(Void result) {
        InsiderLogger.log(LogMessage.addGeofencesToClient, 4);
        isGeofenceInitialized = true;
    }

    private static void addGeofencesOnReady(GeofenceService geofenceService, GeofenceRequest geofenceRequest) {
        addGeofencesToClient(geofenceService, geofenceRequest);
    }

    private static void logGeofencesRemoved() {
        InsiderLogger.log(LogMessage.geofencesRemoved, 4, "Huawei");
    }

    private static void notifyOldGeofencesRemoved(InsiderGeofence.GeofenceRemovalCallback callback, Void result) {
        callback.onRemoved();
    }

    private static void handleOldGeofencesRemoveError(InsiderGeofence.GeofenceRemovalCallback callback, Exception exc) {
        // A failure whose message contains ARGUMENTS_EMPTY is passed on as if the removal
        // succeeded. Any other failure is only recorded, and the callback is not called.
        if (exc.getMessage().contains("ARGUMENTS_EMPTY")) {
            callback.onRemoved();
        } else {
            Insider.Instance.putException(exc);
        }
    }

    private static void prepareGeofenceReceiver(GeofenceRequest geofenceRequest) {
        try {
            Context context2 = context;
            GeofenceService geofenceService = LocationServices.getGeofenceService(context2);
            // The new request is not added here; the service and request travel inside the
            // PaymentErrorEvent passed as the removal callback.
            removeOldGeofences(geofenceService, new PaymentErrorEvent(0, geofenceService, geofenceRequest));
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static void removeGeofences() {
        try {
            Context context2 = context;
            GeofenceService geofenceService = LocationServices.getGeofenceService(context2);
            // Cleared before the removal is requested, so it reads false even if the removal later
            // fails.
            isGeofenceInitialized = false;
            removeOldGeofences(geofenceService, new FragmentSavedFiltersBinding(0));
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    public static void removeOldGeofences(GeofenceService geofenceService, InsiderGeofence.GeofenceRemovalCallback callback) {
        try {
            List<String> geofencesIdsToBeRemoved = InsiderGeofence.retrieveGeofencesToBeRemoved(context);
            // With no stored identifiers the method returns without calling the callback, so
            // neither success nor failure handling runs.
            if (geofencesIdsToBeRemoved.isEmpty()) {
                return;
            }
            nq.e_2 task = geofenceService.deleteGeofenceList(geofencesIdsToBeRemoved);
            // Success and failure listeners are bound to the activity's lifecycle
            Activity activity2 = activity.get();
            Position position = new Position(callback, 0);
            oq.d_2 taskImpl = (oq.d_2) task;
            nq.g_2 executors = nq.g_2.d;
            oq.b_2 successListener = new oq.b_2((Executor) executors.c, (nq.d_2) position);
            if (activity2 != null) { oq.c_2.a(activity2, successListener); }
            taskImpl.l(successListener);
            Activity activity3 = activity.get();
            Position failurePosition = new Position(callback, 1);
            oq.b_2 failureListener = new oq.b_2((Executor) executors.c, (nq.c_2) failurePosition);
            if (activity3 != null) { oq.c_2.a(activity3, failureListener); }
            taskImpl.l(failureListener);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
