package hmsinject

/** The service component's injector of the Huawei push service (HmsMessagingService). */
interface HmsMessagingServiceInjector
