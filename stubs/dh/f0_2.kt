// Stand-in for Glide's source generator (internal to the library; its fields under the shrinker's
// names), as app/core/AppHelpers.kt's data callback reports a load to it: the load waited for ([f]),
// the disk cache strategy of its helper ([a].p, whose a tells whether data of a source is cached),
// the data kept for the cache ([e]), the callback it tells ([b]: l reschedules, c is data ready, b a
// failed fetch) and the original key ([g]).
@file:Suppress("ClassName")

package dh

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy

class f0_2(@JvmField val a: Helper, @JvmField val b: Callback) {
    @JvmField @Volatile var f: Any? = null
    @JvmField var e: Any? = null
    @JvmField var g: Key? = null

    class Helper(private val strategy: DiskCacheStrategy) {
        @JvmField
        val p = Strategy(strategy)
    }

    class Strategy(private val strategy: DiskCacheStrategy) {
        fun a(source: DataSource): Boolean = strategy.isDataCacheable(source)
    }

    interface Callback {
        /** Runs the job again, for the reason given (2: to write the data to the cache). */
        fun l(reason: Int)

        fun c(key: Key, data: Any?, fetcher: Any, source: DataSource, originalKey: Key?)

        fun b(key: Key?, error: Exception, fetcher: Any, source: DataSource)
    }
}
