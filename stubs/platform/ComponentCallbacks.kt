@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-ins for Compose UI's application callbacks that keep its resource caches in step with the
// configuration and memory (internal objects of AndroidCompositionLocals), as
// compose.graphics.CallbackDispatcher (kinds 10 and 11) registers them on the application context.
package platform

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceIdCache

/** Prunes the vector image cache of the entries a configuration change makes stale. */
internal class ConfigurationCallbacks(
    private val configuration: Configuration,
    private val cache: ImageVectorCache,
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val changes = configuration.updateFrom(newConfig)
        cache.prune(changes)
        configuration.setTo(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = cache.clear()

    override fun onTrimMemory(level: Int) = cache.clear()
}

/** Empties the resource id cache on a configuration change or when memory runs low. */
internal class TrimMemoryCallbacks(private val cache: ResourceIdCache) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = cache.clear()

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = cache.clear()

    override fun onTrimMemory(level: Int) = cache.clear()
}
