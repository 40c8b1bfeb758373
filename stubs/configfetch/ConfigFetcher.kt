// Stand-in for the fetcher of Huawei's AppGallery Connect remote configuration, which no registry
// serves: it holds the cache that fetches fill.
package configfetch

class ConfigFetcher {
    @JvmField val cache = ConfigCache()
}
