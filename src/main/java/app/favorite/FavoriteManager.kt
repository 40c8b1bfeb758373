package app.favorite

import app.session4.FavoriteOptionStore

/** The customer's favourite options as the app keeps them (FavoriteOptionStore). */
class FavoriteManager(private val store: FavoriteOptionStore) {
    /** Forgets every favourite, as a log-out does. */
    fun clear() {
        store.saveFavoriteOptions(emptyList())
    }
}
