package recentsearch

import app.search.dto.RecentSearchEntity
import kotlinx.coroutines.flow.Flow

/** The searches kept on the device (the RecentSearch table), newest first. */
interface RecentSearchDao {
    fun observeAll(): Flow<List<RecentSearchEntity>>

    suspend fun getAll(): List<RecentSearchEntity>
}
