package di

/** Holds the provider of a service that is looked up only when a call needs it. */
class ServiceHolder(val provider: Any?)
