package hilt;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * What the singleton component gives Hilt's ServiceComponentManager: the builder of a service's component.
 */
public interface ServiceBuilderEntryPoint extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
