package modules

/**
 * The dependency module that the data layer's service providers (app.network.services.ServiceFactories)
 * belong to: the services of the checkout and catalog features, bound in the app's graph.
 */
interface CheckoutDependencies
