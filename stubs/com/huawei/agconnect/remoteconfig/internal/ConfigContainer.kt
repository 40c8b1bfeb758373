// Stand-in for the cached remote configuration of Huawei's AppGallery Connect, which no registry
// serves, under its minified field names: the values, their change log, a tag and a fetch time.
package com.huawei.agconnect.remoteconfig.internal

import org.json.JSONObject

class ConfigContainer {
    @JvmField
    var a: JSONObject = JSONObject()

    @JvmField
    var b: MutableList<JSONObject?> = ArrayList()

    @JvmField
    var c: String? = null

    @JvmField
    var d: Long = 0L
}
