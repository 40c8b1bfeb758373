/*
 * Records an app launch when the process creates this provider. onCreate fills the two public
 * fields through DralefenInjector, increments the stored launch count and tracks an app-launch
 * event. The query, insert, delete, update and getType methods store nothing and return null or
 * zero, so the provider does its work only in onCreate.
 */
package it.dralefen.sdk.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

/**
 * This {@link android.content.ContentProvider} is only responsible for tracking appLaunch events.
 */
public class DralefenLaunchContentProvider extends ContentProvider {

    /**
     * Filled by DralefenInjector in onCreate and may remain null, which onCreate checks before
     * each use.
     */
    @DralefenInject
    public AppLaunchCountManager appLaunchCountManager;

    @DralefenInject
    public EventReporter eventReporter;

    // -----------------------------------------------------------------------
    // Lifecycle methods
    // -----------------------------------------------------------------------

    @Override
    public boolean onCreate() {
        // Any exception from injection, counting or tracking is caught and printed, so a failure
        // here does not propagate out of provider creation.
        try {
            DralefenInjector dralefenInitializer = new DralefenInjector(getContext());
            dralefenInitializer.inject(this);

            // Counting and tracking are independent: a null manager skips the count, but the event
            // can still be tracked.
            if (appLaunchCountManager != null)
                appLaunchCountManager.incrementLaunchCount(getContext());

            if (eventReporter !=  null)
                eventReporter.track(InitializationDescriptor.createAppLaunch());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // -----------------------------------------------------------------------
    // ContentProvider methods
    // -----------------------------------------------------------------------

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
