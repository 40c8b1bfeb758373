// Stand-in for AppGallery Connect's string reader interface (under the shrinker's names), which no
// registry serves: a value by key, with the caller's default.
package app.strings

interface StringLookup {
    fun getString(key: String?, defaultValue: String?): String?
}
