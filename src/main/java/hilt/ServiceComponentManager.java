/*
 * Builds a ModuleHolder the first time generatedComponent is called, from the graph that the
 * application exposes through ServiceBuilderEntryPoint.
 */
package hilt;

import android.app.Application;
import android.app.Service;

import app.di.DependencyGraph;
import app.di.ModuleHolder;
import app.util3.AppUtils;

import components.ComponentProvider;

import dagger.hilt.internal.Preconditions;

/**
 * 内部为生成的service组件缓存，并提供生成组件的逻辑
 */
public final class ServiceComponentManager implements ComponentProvider {
    public ModuleHolder component;
    public final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        // Only the first call builds a holder; the field then keeps it for this manager.
        if (this.component == null) {
            Application application = this.service.getApplication();
            // Throws IllegalStateException naming the application class when the application does
            // not implement ComponentProvider.
            Preconditions.checkState(application instanceof ComponentProvider,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                    application.getClass());
            // castComponent views the application as ServiceBuilderEntryPoint, and its self field
            // supplies the graph.
            DependencyGraph graph = ((DependencyGraph)
                    AppUtils.castComponent(ServiceBuilderEntryPoint.class, application)).self;
            this.component = new ModuleHolder(graph);

        }
        return this.component;
    }
}
