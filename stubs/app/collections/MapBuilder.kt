// Stand-in for kotlin-stdlib's map builder (kotlin.collections.builders.MapBuilder, the map that
// buildMap fills) under the shrunk name the buy-for-me screen's Java action uses: put fills it and
// build() hands back the filled map.
package app.collections

class MapBuilder<K, V> : LinkedHashMap<K, V>() {
    fun build(): MapBuilder<K, V> = this
}
