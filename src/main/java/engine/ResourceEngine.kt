package engine

import com.bumptech.glide.load.Key

/** Takes back a resource that is no longer in use, to keep it in its memory cache. */
fun interface ResourceEngine {
    fun onResourceReleased(key: Key, resource: HeldResource)
}
