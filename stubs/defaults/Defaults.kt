// Stand-in for the default initializer a location.cache.FileCacheStore of kind 7 makes lazy (a merged
// library constant under the shrinker's name; no file reads the value it yields, and none shows what
// it is, so it yields nothing).
package defaults

object Defaults {
    @JvmField
    val INITIALIZER: () -> Any? = { null }
}
