// Stand-in for Glide's model loader load data (its fields under the shrinker's names), as
// app/core/AppHelpers.kt's data callback reads it: the source key ([a]) and the fetcher ([c]), whose
// d() is the served DataFetcher's data source.
@file:Suppress("ClassName")

package hh

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher

class s_2(@JvmField val a: Key, @JvmField val c: Fetcher) {
    class Fetcher(@JvmField val fetcher: DataFetcher<*>) {
        fun d(): DataSource = fetcher.dataSource
    }
}
