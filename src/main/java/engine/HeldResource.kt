package engine

import com.bumptech.glide.load.Key

/**
 * A loaded resource under its cache key, with whether it may be kept in the memory cache and
 * recycled, and the engine that takes it back.
 */
class HeldResource(
    @JvmField val resource: Any?,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: Key,
    @JvmField val engine: ResourceEngine
)
