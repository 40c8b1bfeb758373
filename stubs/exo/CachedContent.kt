// Stand-in for media3's CachedContent (package-private in the served media3-datasource): a cached
// content's id, key and metadata, as location.cache.FileCacheStore's index files hold them.
package exo

import androidx.media3.datasource.cache.DefaultContentMetadata

class CachedContent(
    @JvmField val id: Int,
    @JvmField val key: String,
    @JvmField var metadata: DefaultContentMetadata,
)
