package it.dralefen.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenCredentials;
import it.dralefen.sdk.DralefenEventTracker;
import it.dralefen.sdk.DralefenGDPRComplianceManager;
import it.dralefen.sdk.DralefenServerConfig;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenTheme;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.exception.DralefenMissingGDPRComplianceException;
import it.dralefen.sdk.exception.DralefenNotOpenedException;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.DralefenInternalImplModule;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * opened becomes true only in onDralefenInitialized and false on failure or close; open() calls made
 * while initialization runs share one task and are all notified together.
 */
public class DralefenInternalImpl implements DralefenInternal {

    private static final String TAG = "Dralefen";

    //region fields

    @DralefenInject public AdIdManager adIdManager;
    @DralefenInject public CatalogSynchronizer catalogSynchronizer;
    @DralefenInject public ConfigManager configManager;
    @DralefenInject public EventReporter eventReporter;
    @DralefenInject public DralefenEventTracker dralefenEventTracker;
    @DralefenInject public Logger dralefenLogger;
    @DralefenInject public DralefenTheme dralefenTheme;
    @DralefenInject public AnalyticsStorageManager storageManager;

    /**
     * Reference to this Dralefen instance's initialization task provider.
     */
    DralefenInitializationTask.Provider initializationTaskProvider;

    /**
     * Reference to the current GDPR compliance manager. This is instantiated on first request.
     */
    DralefenGDPRComplianceManager complianceManager;

    /**
     * A reference to the application context.
     */
    private final Context context;

    /**
     * A broadcast receiver instance used to receive Dralefen-specific broadcast messages.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Any component can close this instance by broadcasting this action.
            if ("it.dralefen.sdk.internal.DralefenInternalImpl.ACTION_CLOSE_DRALEFEN".equals(intent.getAction())) {
                close();
            }
        }
    };

    /**
     * Flag indicating whether the close receiver is currently registered.
     */
    private boolean receiverRegistered;

    /**
     * Reference to the instance of DralefenDefaultSession.
     * We need to keep this to make sure there is only one default session
     */
    DralefenSession defaultSession;

    /**
     * Flag indicating whether Dralefen has been opened yet.
     */
    boolean opened;

    /**
     * Reference to the initialization task.  This is null until the task is created during the
     * execution of an open(), and then set back to null when the task completes (i.e., when the
     * task's listener is notified).
     */
    private DralefenInitializationTask initializationTask;

    /**
     * The list of pending open-listeners.
     */
    List<DralefenOpenListener> openListeners;

    //endregion

    //region public methods

    public DralefenInternalImpl(Context context, DralefenServerConfig serverConfig) {
        assert context != null;

        // hang onto a reference to the supplied application context
        this.context = context.getApplicationContext();
        assert(this.context != null);

        // set up client credentials inside injector
        DralefenInjector.initialize(serverConfig);

        // Inject
        new DralefenInjector(context)
                .addModule(new DralefenInternalImplModule())
                .inject(this);

        // register a broadcast receiver to listen for close requests
        registerCloseReceiver();

        // provide the initialization task
        this.initializationTaskProvider =
                new DralefenInitializationTask.Provider() {
                    @Override
                    public DralefenInitializationTask create(
                            DralefenInitializationListener listener) {
                        // The application context is passed so the task does not hold an activity.
                        return new DralefenInitializationTaskImpl(DralefenInternalImpl.this.context, listener);
                    }
                };

        // initialize the open listeners collection
        this.openListeners = new ArrayList<>(2);
    }

    /**
     * Closes this object by placing it into a state from which it can be re-opened later.
     */
    @Override
    public synchronized void close() {

        // mark this Dralefen instance as closed
        this.opened = false;

        // stop listening for close requests until the next open
        if (receiverRegistered) {
            this.context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }

        // stop the event reporter
        this.eventReporter.stop();

        // destroy the injector
        DralefenInjector.destroy();

        // close the event tracker
        if (this.dralefenEventTracker instanceof DralefenEventTrackerImpl) {
            ((DralefenEventTrackerImpl)this.dralefenEventTracker).close();
        }

        // broadcast a message to notify existing Dralefen sessions to close
        context.sendBroadcast(new Intent("it.dralefen.sdk.internal.DralefenSessionImpl.ACTION_CLOSE"));

        // cancel initialization if it is not already canceled
        cancelInitialization(true);

        // the cancelled task notifies no one, so tell the pending open-listeners here
        for (DralefenOpenListener l : openListeners) {
            l.onDralefenOpenFailed(new DralefenError(DralefenErrorType.OPERATION_CANCELLED));
        }
        openListeners.clear();
    }

    @Override
    public DralefenSession createSession() throws DralefenMissingGDPRComplianceException, DralefenNotOpenedException {

        // ensure we're initialized first
        if (!opened) {
            // Sessions can only be created after open has completed.
            throw new DralefenNotOpenedException();
        }

        // ensure GDPR compliance prepared
        DralefenGDPRComplianceManager manager = getGDPRComplianceManager();
        // The cast relies on getGDPRComplianceManager, which only ever creates
        // DralefenGDPRComplianceManagerImpl.
        if (!(((DralefenGDPRComplianceManagerImpl) manager).hasRequiredConsent())) {
            throw new DralefenMissingGDPRComplianceException();
        }

        // Each call creates a new session; only the default session is kept.
        return new DralefenSessionImpl(context);
    }

    @Override
    public DralefenSession getDefaultSession() {
        // ensure we're initialized first
        if (!this.opened) {
            // Returns null instead of throwing, unlike createSession.
            return null;
        }

        // ensure GDPR compliance prepared
        DralefenGDPRComplianceManager manager = getGDPRComplianceManager();
        if (!(((DralefenGDPRComplianceManagerImpl)manager).hasRequiredConsent())) {
            return null;
        }

        // create new dralefen session if it hasn't been created yet or if it's invalid
        if (!isDefaultSessionActive()) {
            // A new default session replaces one that was invalidated; only a DralefenSessionImpl can
            // report invalidation.
            this.defaultSession = new DralefenDefaultSessionImpl(context);
        }

        return this.defaultSession;
    }

    @Override
    public DralefenEventTracker getEventTracker() throws DralefenNotOpenedException {

        // ensure we've initialized first
        if (!this.opened) {
            throw new DralefenNotOpenedException();
        }

        return this.dralefenEventTracker;
    }

    @Override
    public DralefenGDPRComplianceManager getGDPRComplianceManager() {

        if (null == complianceManager) {
            // Created lazily on first request and kept after close().
            this.complianceManager = new DralefenGDPRComplianceManagerImpl(context);
        }

        return this.complianceManager;
    }

    @Override
    public DralefenCredentials getDralefenCredentials() {

        // get the account identifier
        String accountId = null;
        if (null != this.configManager) {
            accountId = this.configManager.getAccountId();
        }

        // get the space identifier
        String spaceId = null;
        if (null != this.configManager) {
            spaceId = this.configManager.getSpaceId();
        }

        // create a credentials object if the account-id and space-id are not null
        DralefenCredentials credentials = null;
        // Credentials are returned only when both the account and space ids are stored; the API
        // key is not included.
        if (null != accountId && null != spaceId) {
            credentials = new DralefenCredentials(accountId, spaceId);
        }

        return credentials;
    }

    @Override
    public DralefenTheme getTheme() throws DralefenNotOpenedException {

        // make sure Dralefen is initialized first
        if (!this.opened) {
            throw new DralefenNotOpenedException();
        }

        return this.dralefenTheme;
    }

    @Override
    public DralefenTheme getThemeSafe() {
        // No open check, so this can return the theme before open completes.
        return this.dralefenTheme;
    }

    @Override
    public boolean isOpen() {
        return opened;
    }

    @Override
    public synchronized void open(String acctId,
                                  String apiKey,
                                  String spaceId,
                                  DralefenOpenListener listener) {

        // Only the account id is logged, not the key.
        dralefenLogger.d(TAG, "open: " + acctId);

        // ensure the client supplied Dralefen credentials are not null
        if (null == acctId || null == apiKey) {
            // A null space id is allowed; only the account id and key are required.
            listener.onDralefenOpenFailed(new DralefenError(DralefenErrorType.BAD_CREDENTIALS));
            return;
        }

        String accountId = configManager.getAccountId();
        String accountIdSpace = configManager.getSpaceId();
        String storedApiKey = configManager.getApiKey();

        // check if the new credentials are same as previous credentials
        boolean isSameCredentials = false;
        // The mismatch check applies only once an API key has been stored.
        boolean isAvailableCredentials = storedApiKey != null;
        if (isAvailableCredentials){
            // Space ids compare null-safely, so null matches only null.
            isSameCredentials = accountId.equals(acctId)
                    && storedApiKey.equals(apiKey)
                    && (accountIdSpace != null ? accountIdSpace.equals(spaceId) : spaceId == null);
        }

        if (isAvailableCredentials && !isSameCredentials) {
            // Once credentials are stored, any different set is rejected, even while the instance
            // is closed.
            listener.onDralefenOpenFailed(new DralefenError(DralefenErrorType.CREDENTIAL_MISMATCH));
            return;
        } else if (isAvailableCredentials && isSameCredentials && isOpen()) {
            // The same credentials on an open instance succeed at once without a new
            // initialization.
            listener.onDralefenOpenSuccess();
            return;
        }

        // track the listener that requested the open operation
        openListeners.add(listener);

        // open the Dralefen if it is not already in progress/undergoing
        if (null == this.initializationTask) {

            // listen for close requests again if a previous close stopped it
            registerCloseReceiver();

            // set the client's Dralefen credentials in the injector
            DralefenInjector.initClientCredentials(acctId, apiKey, spaceId);

            // launch the initialization task
            this.initializationTask = this.initializationTaskProvider.create(this);
            // Later open() calls only add listeners while this task runs; its single callback
            // notifies all of them.
            this.initializationTask.launch();

            // get the advertising identifier
            this.fetchAdIdIfMissing();
        }
    }

    @Override
    public boolean isAnalyticsEnabled() {
        // False when no config manager was injected.
        return (null != this.configManager
                && this.configManager.isAnalyticsEnabled());
    }

    @Override
    public void setAnalyticsEnabled(boolean enabled) {

        // update the client injector with this flag
        DralefenInjector.setAnalyticsEnabled(enabled);

        // if disabling analytics, delete any existing analytics data from storage
        if (!enabled) {
            // Disabling also deletes stored analytics events, so previously recorded ones are
            // discarded.
            this.storageManager.deleteAllEvents();
        }
    }

    @Override
    public void onDralefenInitialized(Config clientConfig) {
        // The task has already finished, so cancelInitialization(false) only clears the reference,
        // letting a later open start a new task.
        dralefenLogger.d(TAG, "onDralefenInitialized");

        // cancel initialization if it is not already canceled
        cancelInitialization(false);

        // mark Dralefen as opened
        this.opened = true;

        // notify all open-listeners that Dralefen has been initialized
        DralefenInjector.initClientConfig(clientConfig);
        // The client config is set in the injector before listeners are notified, so they see an
        // open, configured instance.
        for (DralefenOpenListener l : openListeners) {
            l.onDralefenOpenSuccess();
        }
        // Cleared so these listeners are not notified again by a later open.
        openListeners.clear();

        // sync catalogs 
        catalogSynchronizer.syncAllCatalogsAsynchronously();

        // record an open success event
        this.eventReporter.track(InitializationDescriptor.createInitializeSuccess());
    }

    @Override
    public void onDralefenInitializationFailed(DralefenError error) {
        dralefenLogger.d(TAG, "onDralefenInitializationFailed");

        // cancel initialization if it is not already canceled
        cancelInitialization(false);

        // dispose of any previously set client credentials
        DralefenInjector.initClientCredentials(null, null, null);

        // clear the opened flag
        this.opened = false;

        // notify all pending open listeners that Dralefen initialization failed
        for (DralefenOpenListener l : openListeners) {
            // Credentials in the injector are cleared and opened is false before any listener
            // runs.
            l.onDralefenOpenFailed(error);
        }
        openListeners.clear();

        // record a failed open event
        this.eventReporter.track(InitializationDescriptor.createInitializeFail());
    }
    //endregion

    //region private methods

    private void registerCloseReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter("it.dralefen.sdk.internal.DralefenInternalImpl.ACTION_CLOSE_DRALEFEN");
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.context.registerReceiver(receiver, filter);
            }
            receiverRegistered = true;
        }
    }

    private void fetchAdIdIfMissing() {
        // The lookup starts only when no ad id is stored; an empty id counts as missing.
        if (TextUtils.isEmpty(this.adIdManager.getAdId())) {
            AdIdService.startAdIdLookup(context);
        }
    }

    private void cancelInitialization(boolean cancelTask) {

        if (null != this.initializationTask) {

            if (cancelTask) {
                // cancel(true) may interrupt the running request, and AsyncTask then skips
                // onPostExecute, so close() tells the listeners waiting on this task itself.
                this.initializationTask.cancel(true);
            }

            // Cleared in both cases so the next open() starts a fresh task.
            this.initializationTask = null;
        }
    }

    private boolean isDefaultSessionActive() {
        if (this.defaultSession == null) {
            return false;
        }

        if (this.defaultSession instanceof DralefenSessionImpl) {
            // A default session stays active until it is marked invalidated.
            return !(((DralefenSessionImpl) this.defaultSession).invalidated);
        }

        // Session types other than DralefenSessionImpl are always treated as active.
        return true;
    }

    //endregion
}
