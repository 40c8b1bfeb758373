package app.favorite.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import errors.LifecycleCollectException
import logging.recordError
import reporting.ErrorLevel

internal class RepeatOnStartedLauncher(
    private val fragment: FavoriteContainerFragment,
    private val host: FavoriteContainerFragment,
    private val caseIndex: Int,
) {
    suspend fun launch() {
        runCatching {
            // Reruns the collector each time the view lifecycle reaches STARTED and cancels it on
            // STOPPED; this call suspends until the view is destroyed.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoriteCollector(host, caseIndex)
            }
        }.onFailure {
            // Any failure is reported with the fragment tag instead of being rethrown
            recordError(LifecycleCollectException(fragment.tag.orEmpty()), ErrorLevel.DEFAULT)
        }
    }
}
