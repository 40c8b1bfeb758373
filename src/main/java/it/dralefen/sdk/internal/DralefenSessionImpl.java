/*
 * Runs one search session. The constructor injects its helpers, registers a receiver for a
 * package-internal close action and assigns a random id. Search tasks are built against the
 * endpoint that a workflow alias resolves to and are kept in a set from creation until
 * finishSearchTask removes them; the one-argument startSearchTask and finishSearchTask relay a
 * task's start and finish to every registered session listener. close is reached from invalidate
 * or from the close broadcast and takes effect once. After it, createSearchTask returns null, the
 * three-argument startSearchTask throws, and scanner creation fails because hasLensSpec requires
 * an active session.
 */
package it.dralefen.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenLensSettings;
import it.dralefen.sdk.DralefenScanner;
import it.dralefen.sdk.DralefenSearchParameters;
import it.dralefen.sdk.DralefenSearchRequest;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSearchTaskListener;
import it.dralefen.sdk.DralefenSessionListener;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.exception.DralefenInvalidSessionException;
import it.dralefen.sdk.internal.config.ConfigHelper;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.DralefenSessionModule;
import it.dralefen.sdk.internal.util.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class DralefenSessionImpl implements DralefenSessionInternal {

    @DralefenInject
    public ConfigHelper configHelper;
    @DralefenInject
    public ConfigManager configManager;
    @DralefenInject
    public EventReporter eventReporter;
    @DralefenInject
    public DralefenScannerFactory dralefenScannerFactory;
    @SuppressWarnings("unused")
    @DralefenInject
    public Logger dralefenLogger;

    /**
     * Random UUID string, fixed for the life of the session.
     */
    private final String id;
    /**
     * Holds the application context rather than the caller's, so the session does not keep an
     * Activity alive.
     */
    private final Context context;
    /**
     * Guarded by its own monitor; every read and write in this class synchronizes on the set
     * itself.
     */
    Set<DralefenSearchTask> searchTasks;
    /**
     * Used as a set: the value is always true. Adding a listener twice leaves a single entry, and
     * all access synchronizes on the map.
     */
    HashMap<DralefenSessionListener, Boolean> listeners;
    DralefenSearchParameters defaultSearchParameters;
    /**
     * Set to true only by close and never cleared, so a session cannot be reused once closed.
     */
    boolean invalidated;

    DralefenSessionImpl(Context context) {
        // Injection and receiver registration below both use this application context.
        this.context = context.getApplicationContext();
        assert this.context != null;
        // Injection has to run first, because configHelper, configManager, eventReporter and
        // dralefenScannerFactory are null until it completes.
        new DralefenInjector(this.context)
                .addModule(new DralefenSessionModule())
                .inject(this);
        // closeReceiver is declared further down, but instance field initializers run before the
        // constructor body, so it is already non-null when it is registered here.
        IntentFilter closeFilter = new IntentFilter("it.dralefen.sdk.internal.DralefenSessionImpl.ACTION_CLOSE");
        // RECEIVER_NOT_EXPORTED exists only from API 33, and it keeps broadcasts from other apps
        // out; older versions fall back to the two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(closeReceiver, closeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(closeReceiver, closeFilter);
        }
        listeners = new HashMap<>(2);
        searchTasks = new HashSet<>(10);
        defaultSearchParameters = new DralefenSearchParameters();
        id = UUID.randomUUID().toString();
    }

    //region Public interface
    @Override
    public void addListener(DralefenSessionListener listener) {
        synchronized (listeners) {
            listeners.put(listener, true);
        }
    }

    @Override
    public void removeListener(DralefenSessionListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void invalidate() {
        // Delegates to close, so calling it repeatedly is harmless.
        close();
    }

    @Override
    public boolean isInvalidated() {
        return invalidated;
    }

    @Override
    public DralefenSearchParameters getDefaultSearchParameters() {
        // Returns the stored object itself, so changes the caller makes to it alter this session's
        // defaults.
        return defaultSearchParameters;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setDefaultSearchParameters(DralefenSearchParameters defaultSearchParameters) {
        this.defaultSearchParameters = defaultSearchParameters;
    }

    /**
     * Returns null in two cases: when the session is invalidated, or when the alias resolves to a
     * null or empty endpoint. Otherwise the task is built on a WebSocket workflow task for that
     * endpoint and registered but not started.
     */
    public DralefenSearchTaskInternal createSearchTask(DralefenSearchRequest request,
                                                    String workflowAlias) {
        assert request != null;
        assert workflowAlias != null;
        DralefenSearchTaskImpl task = null;
        if (!invalidated) {
            String endpoint = configHelper.getWorkflowEndpointFromWorkflowId(workflowAlias);
            if (!TextUtils.isEmpty(endpoint)) {
                DralefenWebSocketWorkflowTask workflowTask =
                        new DralefenWebSocketWorkflowTask(context, request, endpoint);
                task = new DralefenSearchTaskImpl(context, request, workflowTask,
                        this, DralefenSearchHistoryManagerFactory.create(context));
                // Registering the task at creation lets cancelAllSearchTasks and getSearchTaskById
                // reach it before it starts.
                addSearchTask(task);
            }
        }
        return task;
    }

    @Override
    public DralefenSearchTask startSearchTask(DralefenSearchRequest request, String workflowAlias,
                                           DralefenSearchTaskListener listener)
            throws DralefenInvalidSessionException {
        DralefenSearchTaskInternal task = null;
        // Only this overload throws on an invalidated session; createSearchTask instead returns
        // null.
        if (invalidated) {
            throw new DralefenInvalidSessionException();
        } else {
            task = createSearchTask(request, workflowAlias);
            // A null here means the alias had no endpoint, and the caller receives null rather
            // than an exception.
            if (task != null) {
                if (listener != null) {
                    // The listener is attached before internalStart, so it is in place when the
                    // task begins.
                    task.addListener(listener);
                }
                task.internalStart();
            }
        }
        return task;
    }

    @Override
    public void startSearchTask(DralefenSearchTask task) {
        // These checks run only when assertions are enabled.
        assert task.getSession() == this;
        // Listener callbacks run while the listeners lock is held.
        synchronized (listeners) {
            for (DralefenSessionListener listener : listeners.keySet()) {
                if (listener != null) {
                    listener.onSessionWillStartSearchTask(this, task);
                }
            }
        }
    }

    @Override
    public void finishSearchTask(DralefenSearchTask task) {
        assert task.getSession() == this;
        synchronized (listeners) {
            for (DralefenSessionListener listener : listeners.keySet()) {
                if (listener != null) {
                    listener.onSessionDidFinishSearchTask(this, task);
                }
            }
        }
        // The task is removed only after the listeners return, so it is still listed in
        // getSearchTasks during their callbacks.
        removeSearchTask(task);
    }

    @Override
    public Set<DralefenSearchTask> getSearchTasks() {
        synchronized (searchTasks) {
            // Returns a copy, so callers can iterate it outside the lock and cannot change the
            // session's set.
            return new HashSet<>(searchTasks);
        }
    }

    @Override
    public void cancelAllSearchTasks() {
        Set<DralefenSearchTask> tasks;
        synchronized (searchTasks) {
            // The tasks are cancelled from a snapshot taken outside the lock, so the live set may
            // change while they are cancelled.
            tasks = new HashSet<>(searchTasks);
        }
        for (DralefenSearchTask task : tasks) {
            task.cancel();
        }
    }

    /**
     * False for a null or empty id, for an invalidated session, for a null config, or for a lens
     * the config has no spec for.
     */
    boolean hasLensSpec(String lensId) {
        return !TextUtils.isEmpty(lensId) && isActive() &&
                configManager.getConfig().getLensSpecs().containsKey(lensId);

    }

    @Override
    public DralefenScanner createScanner(Context context, Camera camera, String lensId)
            throws DralefenError {
        return createScanner(context, camera, lensId, new DralefenLensSettings());
    }

    @Override
    public DralefenScanner createScanner(Context context, Camera camera, String lensId,
                                      DralefenLensSettings dralefenLensSettings)
            throws DralefenError {
        // There are two separate gates. An id that configHelper rejects fails with INVALID_LENS;
        // an id that passes but has no spec, or an inactive session, fails with UNKNOWN. Each
        // failure first tracks an init-failure event tagged with lens_id.
        if (!configHelper.isValidLensId(lensId)) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("lens_id", lensId);
            eventReporter.track(ScannerDescriptor.createInitFailure(), eventData);
            throw new DralefenError(DralefenErrorType.INVALID_LENS, "lens id not found");
        }
        if (!hasLensSpec(lensId)) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("lens_id", lensId);
            eventReporter.track(ScannerDescriptor.createInitFailure(), eventData);
            throw new DralefenError(DralefenErrorType.UNKNOWN, "could not create scanner");
        }
        DralefenScanner scanner =
                dralefenScannerFactory.createScanner(this, camera, context, dralefenLensSettings, lensId);
        assert scanner != null;

        // The success event is tracked only after the factory has returned a scanner.
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("lens_id", lensId);
        eventReporter.track(ScannerDescriptor.createInitSuccess(), eventData);

        return scanner;
    }

    @Override
    public DralefenSearchTask getSearchTaskById(
            String id) {
        synchronized (searchTasks) {
            // Linear scan over the live set. It returns the first task whose id matches, or null
            // when none does.
            for (DralefenSearchTask searchTask : searchTasks) {
                if (searchTask.getId().equals(id)) {
                    return searchTask;
                }
            }
        }
        return null;
    }
    //endregion

    final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string must match the filter registered in the constructor; any other
            // intent is ignored.
            if ("it.dralefen.sdk.internal.DralefenSessionImpl.ACTION_CLOSE".equals(intent.getAction())) {
                close();
            }
        }
    };

    void close() {
        // The early return keeps close idempotent. It also prevents a second unregisterReceiver,
        // which Android rejects with IllegalArgumentException.
        if (invalidated) {
            return;
        }
        invalidated = true;
        // Tasks are cancelled before the listeners are cleared.
        cancelAllSearchTasks();
        context.unregisterReceiver(closeReceiver);
        synchronized (listeners) {
            listeners.clear();
        }
    }

    private boolean isActive() {
        assert configManager != null;
        // A session counts as active only when it is not invalidated and the config manager
        // already holds a config.
        return !invalidated && (configManager.getConfig() != null);
    }

    private void addSearchTask(DralefenSearchTask task) {
        synchronized (searchTasks) {
            searchTasks.add(task);
        }
    }

    private void removeSearchTask(DralefenSearchTask task) {
        synchronized (searchTasks) {
            searchTasks.remove(task);
        }
    }
}
