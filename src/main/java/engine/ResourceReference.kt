package engine

import com.bumptech.glide.load.Key
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to a resource in use, enqueued once it is collected. It keeps the resource's
 * content (when the resource may be cached) so that the engine can take it back.
 */
class ResourceReference(
    @JvmField val key: Key,
    referent: HeldResource,
    queue: ReferenceQueue<HeldResource>
) : WeakReference<HeldResource>(referent, queue) {
    @JvmField val cacheable: Boolean = referent.isMemoryCacheable
    @JvmField var resource: Any? = if (referent.isMemoryCacheable) referent.resource else null
}
