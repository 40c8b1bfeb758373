// Stand-in for CameraX's use-case configuration builder as the shrinker merged it (f0 is its package
// there): the builder's mutable options and the configuration built from them.
package f0

import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.UseCaseConfig

interface UseCaseConfigBuilder {
    fun getCache(): MutableConfig

    fun getRequestOptions(): UseCaseConfig<*>
}
