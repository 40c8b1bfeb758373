package gmsinject

/** The service component's injector of the Firebase messaging service (GmsMessagingService). */
interface GmsMessagingServiceInjector
