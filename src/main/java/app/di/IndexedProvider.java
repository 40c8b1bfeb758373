/*
 * Supplies objects chosen by a fixed id: a fresh retained-lifecycle object for id 0, which
 * ProviderComponent uses, and Firebase Performance singletons for the other ids.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The id chooses the returned object. 0 gives a new RetainedLifecycleImpl on each call. 1 gives the
 * ConfigResolver singleton and 2 the RemoteConfigManager singleton. Any other id gives the
 * SessionManager singleton.
 */
public final class IndexedProvider implements Provider {
    public final int id;

    public IndexedProvider() {
        this.id = 0;
    }

    public IndexedProvider(Object serviceHolder, int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        // Nothing is cached here. A caller that needs one instance wraps this in DoubleCheck, as
        // ProviderComponent does for id 0.
        switch (this.id) {
            case 0:
                return new RetainedLifecycleImpl();
            case 1:
                ConfigResolver perfConfig = ConfigResolver.getInstance();
                // checkNotNull throws NullPointerException if the library returns no instance, so
                // get never returns null.
                Preconditions.checkNotNull(perfConfig);
                return perfConfig;
            case 2:
                RemoteConfigManager firebaseRemoteConfig = RemoteConfigManager.getInstance();
                Preconditions.checkNotNull(firebaseRemoteConfig);
                return firebaseRemoteConfig;
            default:
                SessionManager firebasePerformance = SessionManager.getInstance();
                Preconditions.checkNotNull(firebasePerformance);
                return firebasePerformance;
        }
    }
}
