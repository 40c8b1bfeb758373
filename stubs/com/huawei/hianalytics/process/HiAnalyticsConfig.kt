// Stand-in for Huawei HiAnalytics' configuration (see HiAnalyticsInstance.kt), which no registry
// serves (Huawei's own repository only).
package com.huawei.hianalytics.process

class HiAnalyticsConfig private constructor(val collectUrl: String?, val enableUuid: Boolean) {

    class Builder {
        private var collectUrl: String? = null
        private var enableUuid = false

        fun setCollectURL(url: String?): Builder = apply { collectUrl = url }

        fun setEnableUUID(enable: Boolean): Builder = apply { enableUuid = enable }

        fun build(): HiAnalyticsConfig = HiAnalyticsConfig(collectUrl, enableUuid)
    }
}
