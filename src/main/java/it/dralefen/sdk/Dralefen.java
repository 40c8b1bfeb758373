package it.dralefen.sdk;

import android.content.Context;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenMissingGDPRComplianceException;
import it.dralefen.sdk.exception.DralefenNotOpenedException;
import it.dralefen.sdk.internal.DralefenInternal;
import it.dralefen.sdk.internal.DralefenInternalFactory;
import it.dralefen.sdk.internal.DralefenOpenListener;

/**
 * Class for interacting with the platform.
 *
 */
public final class Dralefen {

    /**
     * Shared by the whole process and created lazily by getInstance under the class lock.
     */
    private static Dralefen sharedInstance;

    DralefenInternal internal;

    /**
     * Only the application context is kept, so the SDK never holds on to an Activity. Environment
     * and server config are read here once, so changing them in DralefenDebug afterwards does not
     * affect this instance.
     */
    Dralefen(Context context) {
        DralefenInternalFactory internalFactory = new DralefenInternalFactory();
        internal = internalFactory.createDralefenInternal(context.getApplicationContext(),
                DralefenDebug.environment,
                DralefenDebug.serverConfig);
    }

    /**
     * Only the first caller's context builds the instance; later calls ignore their argument.
     */
    public static synchronized Dralefen getInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new Dralefen(context);
        }
        return sharedInstance;
    }

    /**
     * Releases all the related information held by the SDK.
     */
    public void close() {
        internal.close();
    }

    /**
     * Convenience method used to create a session object for the developer.
     * @return  The session object that has been generated.
     * @throws DralefenMissingGDPRComplianceException
     * @throws DralefenNotOpenedException
     */
    public DralefenSession createSession() throws DralefenMissingGDPRComplianceException, DralefenNotOpenedException {
        return internal.createSession();
    }

    public DralefenSession getDefaultSession() {
        return internal.getDefaultSession();
    }

    public DralefenEventTracker getEventTracker() throws DralefenNotOpenedException {
        return internal.getEventTracker();
    }

    public DralefenGDPRComplianceManager getGDPRComplianceManager() {
        return internal.getGDPRComplianceManager();
    }

    public DralefenCredentials getDralefenCredentials() {
        return internal.getDralefenCredentials();
    }

    public DralefenTheme getTheme() throws DralefenNotOpenedException {
        return internal.getTheme();
    }

    /**
     * Convenience method that will be used to gauge whether or not the SDK has been opened.
     *
     * @return True if the SDK has been opened, false otherwise.
     */
    public boolean isOpen() {
        return internal.isOpen();
    }

    /**
     * Opens the SDK for use.
     *
     * @param appId     The App ID issued when your access is created.
     * @param appKey    The App Key issued when your access is created.
     * @param appSecret The App Secret issued when your access is created.
     */
    public void open(String appId, String appKey, String appSecret, final DralefenCompletionHandler completionHandler) {
        // The handler receives null on success and the error on failure. It must not be null,
        // since both callbacks call it without a check.
        internal.open(appId, appKey, appSecret, new DralefenOpenListener() {
            @Override
            public void onDralefenOpenSuccess() {
                completionHandler.onCompletion(null);
            }

            @Override
            public void onDralefenOpenFailed(DralefenError error) {
                completionHandler.onCompletion(error);
            }
        });
    }

    public boolean isAnalyticsEnabled() {
        return internal.isAnalyticsEnabled();
    }

    public void setAnalyticsEnabled(boolean enabled) {
        internal.setAnalyticsEnabled(enabled);
    }

    /**
     * Unlike getTheme, this declares no DralefenNotOpenedException. DralefenLensView calls it while the
     * view is being constructed.
     */
    DralefenTheme getSafeTheme() {
        return internal.getThemeSafe();
    }
}
