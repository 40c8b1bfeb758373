package search

import javax.inject.Inject
import trends.TrendSearchRepository

/** The search screen's interactor: the repository of the trend searches it opens on. */
class SearchInteractor @Inject constructor(val repository: TrendSearchRepository)
