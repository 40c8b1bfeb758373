package app.favorite

import app.session4.FavoriteOptionStore

/** The customer's favourite options as the app keeps them (FavoriteOptionStore). */
class FavoriteManager(internal val store: FavoriteOptionStore) {
    /** Forgets every favourite, as a log-out does. */
    fun clear() {
        store.saveFavoriteOptions(emptyList())
    }

    /** Whether the option is among the kept favourites (the basket rows' heart icons). */
    fun isFavorite(optionId: Long): Boolean = optionId in store.getFavoriteOptions()

    /** The same check under the name the VelneRio list's callback calls it by. */
    fun getFavoriteStatus(optionId: Long): Boolean = isFavorite(optionId)
}
