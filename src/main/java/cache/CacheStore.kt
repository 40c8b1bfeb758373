package cache

/** The values that the main screen keeps in memory while the app runs. */
class CacheStore
