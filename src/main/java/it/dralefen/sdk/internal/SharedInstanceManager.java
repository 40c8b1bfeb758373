/*
 * Process-wide registry that lazily creates and caches one instance of each SDK service. The first
 * getInstance call fixes the context, and every service built later is constructed from it. Each
 * provider getter carries DralefenProvide. That annotation lets getSharedInstance find a provider
 * by its exact return type through reflection and call it, so both paths hand out the same cached
 * objects.
 */
package it.dralefen.sdk.internal;

import android.content.Context;

import it.dralefen.sdk.DralefenEventTracker;
import it.dralefen.sdk.DralefenTheme;
import it.dralefen.sdk.internal.util.Logger;
import it.dralefen.sdk.internal.util.Logging;

import java.lang.reflect.Method;

/**
 * Provides SHARED instances.
 */
public class SharedInstanceManager {
    private static SharedInstanceManager sharedInstanceManager;

    private final Context context;

    private FingerprintManager fingerprintManager;
    private DralefenEventTracker dralefenEventTracker;
    private EventReporter eventReporter;
    private CatalogSynchronizer catalogSynchronizer;
    private AdIdManager adIdManager;
    private DralefenTheme dralefenTheme;
    private Logging logging;
    private LabsManager labsManager;

    /**
     * Later calls ignore their context argument and return the instance made with the first one.
     */
    public static SharedInstanceManager getInstance(Context context) {
        if (sharedInstanceManager == null) {
            sharedInstanceManager = new SharedInstanceManager(context);
        }
        return sharedInstanceManager;
    }

    private SharedInstanceManager(Context context) {
        assert context != null;
        this.context = context;
    }

    /**
     * Walks the public methods, picks the first DralefenProvide method whose declared return type
     * equals the requested class, and invokes it. A supertype or subtype request does not match
     * and yields null, as does a class with no provider. Exceptions from invoke propagate to the
     * caller.
     */
    public <T> T getSharedInstance(Class<T> clazz) throws Exception {
        Method[] methods = getClass().getMethods();
        if (methods != null) {
            for (Method method : methods) {
                if (method != null && method.isAnnotationPresent(DralefenProvide.class)) {
                    Class returnType = method.getReturnType();
                    if (returnType != null && returnType.equals(clazz)) {
                        return (T) method.invoke(this);
                    }
                }
            }
        }
        return null;
    }


    @DralefenProvide
    public AdIdManager getAdIdManager() {
        assert context != null;
        if (adIdManager == null) {
            adIdManager = new AdIdManagerImpl(context);
        }
        return adIdManager;
    }

    @DralefenProvide
    public CatalogSynchronizer getCatalogSynchronizer() {
        assert context != null;
        if (catalogSynchronizer == null) {
            catalogSynchronizer = new CatalogSynchronizerImpl(context);
        }
        return catalogSynchronizer;
    }

    @DralefenProvide
    public EventReporter getEventReporter() {
        assert context != null;
        if (eventReporter == null) {
            eventReporter = new EventReporterImpl(context);
        }
        return eventReporter;
    }


    @DralefenProvide
    public FingerprintManager getFingerprintManager() {
        assert context != null;
        if (fingerprintManager == null) {
            fingerprintManager = new FingerprintManager(context);
        }
        return fingerprintManager;
    }

    @DralefenProvide
    public LabsManager getLabsManager() {
        assert context != null;
        if (labsManager == null) {
            labsManager = new LabsManager(context);
        }
        return labsManager;
    }

    @DralefenProvide
    public DralefenEventTracker getDralefenEventTracker() {
        // An existing tracker is reused only when all three checks pass; otherwise a new
        // DralefenEventTrackerImpl replaces it on this call.
        boolean hasSession = dralefenEventTracker != null &&
                dralefenEventTracker instanceof DralefenSessionImpl &&
                !((DralefenEventTrackerImpl)dralefenEventTracker).isClosed();

        if (!hasSession) { // re-init dralefenEventTracker
            dralefenEventTracker = null;
            // If context is null, the tracker stays null and null is returned.
            if (context != null) {
                dralefenEventTracker = new DralefenEventTrackerImpl(context);
            }
        }

        return dralefenEventTracker;
    }


    @DralefenProvide
    public Logger getDralefenLogger() {
        if (logging == null) {
            // The logger comes from the Logging singleton, not from the context, and is cached
            // after the first call.
            logging = Logging.getInstance();
        }
        return logging;
    }

    @DralefenProvide
    public DralefenTheme getDralefenTheme() {
        assert context != null;
        if (dralefenTheme == null) {
            // Built from the context's resources on the first call and cached after that, so every
            // layer fragment shares one theme object.
            dralefenTheme = new DralefenThemeImpl(context.getResources());
        }
        return dralefenTheme;
    }

}
