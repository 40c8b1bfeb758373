// Stand-in for Huawei location kit's chain data (not served), under the shrinker's name: the values a
// step of a request chain hands on, by key.
package com.huawei.location.lite.common.chain

class a {
    @JvmField
    val a: MutableMap<String, Any?> = HashMap()
}
