package app.di4;

import app.scatter.ServiceRegistry;

/**
 * Each AppServices instance creates and owns its own ServiceRegistry when it is built.
 */
public final class AppServices {
    public final ServiceRegistry services = new ServiceRegistry();
}
