// Stand-in for Huawei HiAnalytics, which no registry serves (Huawei's own repository only). It
// sends nothing: an instance keeps its configuration and the events reported to it.
package com.huawei.hianalytics.process

import android.content.Context

class HiAnalyticsInstance private constructor(
    val tag: String,
    val maintConfig: HiAnalyticsConfig?,
    val operConfig: HiAnalyticsConfig?,
) {
    var appId: String? = null
        private set

    /** The events reported: type, name and parameters. */
    val events = mutableListOf<Triple<Int, String, Map<String, *>>>()

    fun setAppid(appId: String) {
        this.appId = appId
    }

    fun onEvent(type: Int, name: String, params: Map<String, *>) {
        events += Triple(type, name, params)
    }

    class Builder(val context: Context) {
        private var maintConfig: HiAnalyticsConfig? = null
        private var operConfig: HiAnalyticsConfig? = null

        fun setMaintConf(config: HiAnalyticsConfig): Builder = apply { maintConfig = config }

        fun setOperConf(config: HiAnalyticsConfig): Builder = apply { operConfig = config }

        /** The instance of [tag], made anew with this builder's configuration. */
        fun refresh(tag: String): HiAnalyticsInstance = HiAnalyticsInstance(tag, maintConfig, operConfig)
    }
}
