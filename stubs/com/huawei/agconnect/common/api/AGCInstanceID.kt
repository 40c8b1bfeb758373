// Stand-in for the instance id of Huawei's AppGallery Connect SDK, which no registry serves: one
// random id per app install, kept in the app's preferences.
package com.huawei.agconnect.common.api

import android.content.Context
import java.util.UUID

class AGCInstanceID private constructor(private val context: Context) {
    fun getId(): String {
        val preferences = context.getSharedPreferences("agc_instance_id", Context.MODE_PRIVATE)
        return preferences.getString("id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).apply() }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AGCInstanceID = AGCInstanceID(context)
    }
}
