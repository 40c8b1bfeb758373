// Stand-ins for Huawei Location Kit's task chain (not served), under the shrinker's names, as
// location.cache.FileCacheStore runs one: d_2 hears how the chain ended (e on success, f on failure,
// each with the chain's data); e_2 is the chain's settings (its id f, its time-out b in
// milliseconds, and a_3, set when it timed out); f_2 is the chain's failure.
@file:Suppress("ClassName", "PropertyName")

package com.huawei.location.lite.common.chain

interface d_2 {
    fun e(result: a)

    fun f(result: a)
}

class e_2(@JvmField val f: Any?, @JvmField val b: Long) {
    @JvmField var a_3 = false
}

class f_2(message: String) : Exception(message)
