package app.checkout.coroutines

import app.session4.CustomerSessionStore
import javax.inject.Provider
import kotlinx.serialization.json.Json
import app.mapper2.RecentSearchDataSource
import kotlinx.coroutines.flow.map
import preferences.SearchPreferences
import recentsearch.RecentSearchDao

/**
 * The search screens' repository: the search service, the recent searches kept on the device and
 * the search settings. It stood merged with ProductDetailRepository, whose field names it keeps.
 */
class SearchRepository {
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher
    val productDetailServiceProvider: Provider<*>
    val mapper: Any
    val dataSource: Any
    val settingsProvider: Any
    val localeHelper: Any
    val countryHelper: Any
    val scope: Json

    // Search setup: the last property holds the observed recent searches
    constructor(
        dispatcher: kotlinx.coroutines.CoroutineDispatcher,
        searchService: Provider<*>,
        recentSearchDataSource: RecentSearchDataSource,
        recentSearchDao: RecentSearchDao,
        searchPreferences: SearchPreferences,
        authManager: CustomerSessionStore,
        scope: Json
    ) : super() {
        this.dispatcher = dispatcher
        productDetailServiceProvider = searchService
        mapper = recentSearchDataSource
        dataSource = recentSearchDao
        settingsProvider = searchPreferences
        // In this constructor localeHelper holds the CustomerSessionStore.
        localeHelper = authManager
        this.scope = scope
        // Here countryHelper holds a Flow of mapped recent searches, not a CountryHelper; the
        // lambda reads mapper, which is assigned above.
        countryHelper = recentSearchDao.observeAll().map {
            (mapper as RecentSearchDataSource).mapper.mapList(it)
        }
    }

    /**
     * Works only on an instance built with the search constructor; otherwise the casts throw
     * ClassCastException.
     */
    suspend fun getRecentSearches() = ArrayList(
        (mapper as RecentSearchDataSource).mapper.mapList((dataSource as RecentSearchDao).getAll()).take(5)
    )
}
