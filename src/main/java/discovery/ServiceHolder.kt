package discovery

/** The service whose manifest meta-data names the app's component registrars. */
class ServiceHolder(@JvmField val serviceClass: Class<*>)
