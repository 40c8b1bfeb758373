/*
 * A component for services that keeps the DependencyGraph it was built with and declares no
 * methods beyond what its interfaces bring.
 */
package app.di;

import app.servicestart.ServiceStartInjector;

import dagger.hilt.android.components.ServiceComponent;

import gmsinject.GmsMessagingServiceInjector;

import hmsinject.HmsMessagingServiceInjector;

import hilt.generated.ComponentTag;

public final class ModuleHolder implements ServiceComponent, GmsMessagingServiceInjector, HmsMessagingServiceInjector, ComponentTag, ServiceStartInjector {
    public final DependencyGraph appModule;

    public ModuleHolder(DependencyGraph dependencyGraph) {
        this.appModule = dependencyGraph;
    }
}
