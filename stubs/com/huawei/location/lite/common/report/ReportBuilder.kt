// Stand-in for Huawei location kit's report builder (not served): the error code and the time a call
// took, kept on the builder; nothing is sent from this machine.
package com.huawei.location.lite.common.report

class ReportBuilder {
    private val startMillis = System.currentTimeMillis()
    var errorCode: String? = null
        private set
    var costTime: Long = 0
        private set

    fun setErrorCode(code: String): ReportBuilder = apply { errorCode = code }

    fun setCostTime(): ReportBuilder = apply { costTime = System.currentTimeMillis() - startMillis }
}
