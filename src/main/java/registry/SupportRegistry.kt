package registry

/** The registry of supported services, as the platform helper asks its service locator for it. */
class SupportRegistry
