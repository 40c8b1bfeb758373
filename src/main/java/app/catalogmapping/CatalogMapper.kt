package app.catalogmapping

import app.entries.EntriesResponse
import app.items.ItemsResponse

/** Maps the catalogue's answers to the lists the screens show. */
object CatalogMapper {
    fun toItems(response: ItemsResponse): List<Any?> = response.items

    fun toEntries(response: EntriesResponse): List<Any?> = response.entries
}
