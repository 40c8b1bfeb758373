package app.regex

import java.util.regex.Pattern

/** Compiled patterns by their text, the least recently used dropped past [size]. */
class RegexCache(val size: Int) {
    private val cache = object : LinkedHashMap<String, Pattern>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pattern>?) = this.size > this@RegexCache.size
    }

    @Synchronized
    fun getOrCompilePattern(pattern: String): Pattern = cache.getOrPut(pattern) { Pattern.compile(pattern) }
}
