package searchresult

/** The search answer, as the search error handler's result type. */
class SearchResultModel
