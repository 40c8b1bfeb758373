package tasks

import configfetch.ConfigCache

/** Hears how a remote configuration fetch ended: the filled cache, or the error. */
interface FetchCallback {
    fun onFetched(cache: ConfigCache)

    fun onError(exc: Exception)
}
