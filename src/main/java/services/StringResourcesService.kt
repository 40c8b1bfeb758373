package services

import javax.inject.Provider

/** The texts' service: [apiService] hands out the API that loads them when a call needs it. */
class StringResourcesService(val apiService: Provider<*>)
