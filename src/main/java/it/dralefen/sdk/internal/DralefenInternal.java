package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenCredentials;
import it.dralefen.sdk.DralefenEventTracker;
import it.dralefen.sdk.DralefenGDPRComplianceManager;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenTheme;
import it.dralefen.sdk.exception.DralefenMissingGDPRComplianceException;
import it.dralefen.sdk.exception.DralefenNotOpenedException;

/**
 * Extends the initialization listener so the instance itself receives the initialization task's
 * result, which sets whether it is open.
 */
public interface DralefenInternal extends DralefenInitializationListener {

    /**
     * Release all resources used by a Dralefen instance.
     */
    void close();

    /**
     * Creates a new Dralefen session.
     *
     * @throws DralefenMissingGDPRComplianceException
     * @throws DralefenNotOpenedException
     */
    DralefenSession createSession() throws DralefenMissingGDPRComplianceException, DralefenNotOpenedException;

    /**
     * Unlike createSession, returns null instead of throwing when not open or when GDPR consent is
     * missing; the same session is returned until it is invalidated.
     */
    DralefenSession getDefaultSession();

    /**
     * Gets this Dralefen instance's event tracker.
     *
     * @throws DralefenNotOpenedException
     */
    DralefenEventTracker getEventTracker() throws DralefenNotOpenedException;

    /**
     * Gets this Dralefen instance's GDPR manager.
     */
    DralefenGDPRComplianceManager getGDPRComplianceManager();

    /**
     * Gets the credentials provided to the most recent successful open operation.
     */
    DralefenCredentials getDralefenCredentials();

    /**
     * Gets this Dralefen instance's theme.
     *
     * @throws DralefenNotOpenedException
     */
    DralefenTheme getTheme() throws DralefenNotOpenedException;
    
    /**
     * Returns the theme without the open check that getTheme performs.
     */
    DralefenTheme getThemeSafe();

    /**
     * Indicates whether this Dralefen instance is open.
     */
    boolean isOpen();

    /**
     * Attempts to open a Dralefen instance with a given set of credentials.
     *
     * @param accountId -- client's account identifier
     * @param key -- client's Dralefen API key
     * @param spaceId -- client's space identifier
     * @param listener -- open notification listener
     */
    void open(String accountId,
              String key,
              String spaceId,
              DralefenOpenListener listener);

    /**
     * Indicates whether this Dralefen instance is reporting analytics to Dralefen's
     * servers.
     */
    boolean isAnalyticsEnabled();

    /**
     * Enables/disables analytics reporting for this Dralefen instance.
     *
     * @param enable -- analytics reporting enabled/disabled flag
     */
    void setAnalyticsEnabled(boolean enable);

}
