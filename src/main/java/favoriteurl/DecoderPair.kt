package favoriteurl

/**
 * The favourites screen's "get favourite list URL" use case, under the shrunk name that
 * favorites.ui.FavoriteUseCases.getFavoriteListUrl holds it by. Nothing calls a member of it.
 */
class DecoderPair
