// Stand-in for the configuration fetcher of Huawei's AppGallery Connect remote configuration,
// which no registry serves: it turns attributes into the request's key/value list.
package fetch

class ConfigFetcher {
    companion object {
        /** Each entry as a "key"/"value" pair, in the map's order; null for a null map. */
        @JvmStatic
        fun toAttributes(fetcher: ConfigFetcher, attributes: Map<*, *>?): List<Map<String, String>>? =
            attributes?.map { (key, value) -> mapOf("key" to key.toString(), "value" to value.toString()) }
    }
}
