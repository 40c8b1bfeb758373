package evam

import injection.InstanceProvider

/** Sends the app's events to the Evam stream service, which [serviceProvider] hands out when a call needs it. */
class EvamDataSource(val serviceProvider: InstanceProvider)
