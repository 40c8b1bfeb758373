/*
 * Bundles six dependencies into one value so they can be passed together. Two fields share the
 * FavoriteRepository type and are told apart only by name.
 */
package favorites.ui

import androidx.lifecycle.c1_2
import app.favorite2.FavoriteRepository
import app.search3.SearchRepository
import favoriteurl.DecoderPair
import stream.section.SectionHandler

data class FavoriteUseCases(
    val getFavoriteList: SearchRepository,
    val quickLook: c1_2,
    val getFavoriteListUrl: DecoderPair,
    val addOrRemoveFavorite: FavoriteRepository,
    val getSimilarWithDetail: SectionHandler,
    val removeFromFavoriteWithOptions: FavoriteRepository,
)
