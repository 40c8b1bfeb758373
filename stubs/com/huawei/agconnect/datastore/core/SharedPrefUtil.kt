// Stand-in for the preference store of Huawei's AppGallery Connect data store, which no registry
// serves: values by file and key, kept for the process.
package com.huawei.agconnect.datastore.core

import java.util.concurrent.ConcurrentHashMap

class SharedPrefUtil private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    /** The value stored under [key] in [fileName] if it has [type], else [defaultValue]; [crypto] names the cipher. */
    fun <T> get(fileName: String, key: String, type: Class<T>, defaultValue: T?, crypto: Class<*>): T? {
        val value = values["$fileName/$key"]
        return if (type.isInstance(value)) type.cast(value) else defaultValue
    }

    companion object {
        private val instance = SharedPrefUtil()

        @JvmStatic
        fun getInstance(): SharedPrefUtil = instance
    }
}
