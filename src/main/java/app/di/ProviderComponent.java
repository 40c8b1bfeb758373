package app.di;

import hilt.HiltEntryPoint;
import hilt.RetainedLifecycleEntryPoint;

import hilt.generated.ComponentTag;

import inject.InstanceProvider;
import inject.Provider2;

/**
 * Holds the DependencyGraph and one provider. The provider is backed by IndexedProvider with id 0,
 * so it serves RetainedLifecycle objects through Provider2.cached.
 */
public final class ProviderComponent implements HiltEntryPoint, RetainedLifecycleEntryPoint, ComponentTag {
    public final DependencyGraph appModule;
    public final InstanceProvider provider;
    public final ProviderComponent self = this;

    public ProviderComponent(DependencyGraph dependencyGraph) {
        this.provider = Provider2.cached(new IndexedProvider());
        this.appModule = dependencyGraph;
    }
}
