// Stand-in for Huawei AppGallery Connect Remote Configuration, which no registry serves (Huawei's
// own repository only). No AppGallery server is reachable from this machine: a fetch succeeds with
// no remote values, so every value is its default.
package com.huawei.agconnect.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AGConnectConfig private constructor() {

    /** The fetched values; none on this machine. */
    private val values = emptyMap<String, String>()

    fun fetch(intervalSeconds: Long): Task<Unit> = Tasks.forResult(Unit)

    fun getValueAsString(key: String): String = values[key] ?: ""

    fun getValueAsBoolean(key: String): Boolean = values[key].toBoolean()

    /** User attributes are never collected by the stand-in. */
    fun getEnableCollectUserPrivacy(): Boolean = false

    companion object {
        private val instance = AGConnectConfig()

        @JvmStatic
        fun getInstance(): AGConnectConfig = instance
    }
}
