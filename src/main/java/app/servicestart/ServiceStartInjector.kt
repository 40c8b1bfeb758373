package app.servicestart

/** The service component's injector of the app's third service, which the tree does not hold. */
interface ServiceStartInjector
