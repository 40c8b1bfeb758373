package app.loader

import cache.CacheStore

/** What a loader is built with (FactoryDispatcher kind 24 reads its cache). */
class LoaderComponents(val options: LoaderOptions)

/** A loader's options: its cache, made on first use. */
class LoaderOptions(val cacheLazy: Lazy<CacheStore?>)
