package modules

/** The module of the checkout's bindings, which the service factories' module extends. */
interface CheckoutDependencies
