package app.home

import androidx.lifecycle.ViewModel
import app.repository.HomeTabCacheRepository

/**
 * A home section: the components of one view of the home service, for the section's view key
 * (ActionDispatcher kind 0 loads them).
 */
class HomeSectionViewModel(
    val productRepository: HomeTabCacheRepository,
    val destination: Destination,
) : ViewModel() {

    /** The section's route: the view whose components it shows and the key of its page. */
    data class Destination(val view: String, val viewKey: String)

    fun viewKey(): String = destination.viewKey
}
