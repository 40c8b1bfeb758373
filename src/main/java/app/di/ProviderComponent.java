package app.di;

import hilt.HiltEntryPoint;
import hilt.RetainedLifecycleEntryPoint;

import hilt.generated.ComponentTag;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds the DependencyGraph and one provider. The provider is backed by IndexedProvider with id 0,
 * so it serves RetainedLifecycle objects through DoubleCheck.provider.
 */
public final class ProviderComponent implements HiltEntryPoint, RetainedLifecycleEntryPoint, ComponentTag {
    public final DependencyGraph appModule;
    public final Provider provider;
    public final ProviderComponent self = this;

    public ProviderComponent(DependencyGraph dependencyGraph) {
        this.provider = DoubleCheck.provider(new IndexedProvider());
        this.appModule = dependencyGraph;
    }
}
