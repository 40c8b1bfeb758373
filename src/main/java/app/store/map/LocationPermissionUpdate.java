/*
 * Store-map event that carries whether location permission is granted; StoreMapCallback.onResult
 * sends it to the view model.
 */
package app.store.map;

import app.util7.ViewHelpers;

public final class LocationPermissionUpdate implements StoreEvent {
    public final boolean isGranted;

    public LocationPermissionUpdate(boolean isGranted) {
        this.isGranted = isGranted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationPermissionUpdate)) {
            return false;
        }

        LocationPermissionUpdate update = (LocationPermissionUpdate) o;

        return isGranted == update.isGranted;
    }

    @Override
    public final String toString() {
        // The label passed is UpdateLocationPermission rather than the class name, so logs show
        // that name.
        return ViewHelpers.concatBoolean("UpdateLocationPermission(isGranted=", ")", isGranted);
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal hashes, which matches equals.
        return Boolean.hashCode(isGranted);
    }
}
