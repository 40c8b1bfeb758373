package favoritesync

/**
 * The favourites summary sync as the merged suspend lambda runs it (kind 12): the repository it
 * loads the summary from and the cache it writes the summary's items to.
 */
interface FavoriteSyncTask {
    val repository: Any?
    val cache: Any?
}
