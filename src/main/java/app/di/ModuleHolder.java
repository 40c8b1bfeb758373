package app.di;

import app.servicebinding.ServiceBindingInjector;

import app.serviceentry.ServiceEntryInjector;

import app.servicestart.ServiceStartInjector;

import dagger.hilt.android.components.ServiceComponent;

import hilt.generated.ComponentTag;

/**
 * Only keeps the DependencyGraph. The service injector interfaces add no state or methods here.
 */
public final class ModuleHolder implements ServiceComponent, ServiceEntryInjector, ServiceBindingInjector, ComponentTag, ServiceStartInjector {
    public final DependencyGraph appModule;

    public ModuleHolder(DependencyGraph dependencyGraph) {
        this.appModule = dependencyGraph;
    }
}
