/*
 * Bundles six dependencies into one value; as a data class, two bundles are equal when all six
 * fields are equal.
 */
package norbevel

import androidx.lifecycle.ViewModelLazy
import app.media3.PsSeeker
import app.favorite2.FavoriteRepository
import search.StringResourceHolder
import stream.section.SectionHandler

data class NorbeVelMappers(
    val getNorbeVelList: PsSeeker,
    val removeNorbeVel: SectionHandler,
    val addOrRemoveFavorite: FavoriteRepository,
    val quickLook: ViewModelLazy<*>,
    val getSimilarProductsWithDetail: SectionHandler,
    val norbeVelViewMapper: StringResourceHolder
)
