package app.mapper2

import app.search.dto.RecentSearchEntity
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText

/** The recent searches' source, as the search repository reads its rows through [mapper]. */
class RecentSearchDataSource(val mapper: RecentSearchMapper = RecentSearchMapper())

/** A stored search as the search screen's recent-search row: its text as the title and the search tag. */
class RecentSearchMapper {
    fun mapList(entities: List<RecentSearchEntity>): List<LcwComponentItem> = entities.map {
        LcwComponentItem(title = LcwText(text = it.searchText), searchTag = it.searchText, typeId = RECENT)
    }

    private companion object {
        /** The row type of a recent search (search.SearchViewModel's RECENT). */
        const val RECENT = 2002
    }
}
