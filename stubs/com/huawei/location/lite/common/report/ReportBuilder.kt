// Stand-in for Huawei location kit's report builder (not served): what a call reports (its API, request,
// result or error, region and extra parameters) and the time it took, kept on the builder; nothing is
// sent from this machine.
package com.huawei.location.lite.common.report

class ReportBuilder {
    private val startMillis = System.currentTimeMillis()
    var errorCode: String? = null
        private set
    var errorMessage: String? = null
        private set
    var costTime: Long = 0
        private set
    var callTime: Long = 0
        private set
    var apiName: String? = null
        private set
    var transactionId: String? = null
        private set
    var requestUrl: String? = null
        private set
    var result: String? = null
        private set
    var mcc: String? = null
        private set
    val extParams = mutableMapOf<String, String?>()

    fun setErrorCode(code: String?): ReportBuilder = apply { errorCode = code }

    fun setErrorMessage(message: String?): ReportBuilder = apply { errorMessage = message }

    fun setCostTime(): ReportBuilder = apply { costTime = System.currentTimeMillis() - startMillis }

    fun setCallTime(): ReportBuilder = apply { callTime = System.currentTimeMillis() }

    fun setApiName(name: String?): ReportBuilder = apply { apiName = name }

    fun setTransactionID(id: String?): ReportBuilder = apply { transactionId = id }

    fun setRequestUrl(url: String?): ReportBuilder = apply { requestUrl = url }

    fun setResult(value: String?): ReportBuilder = apply { result = value }

    fun setMCC(value: String?): ReportBuilder = apply { mcc = value }

    fun setExtParam(key: String, value: String?): ReportBuilder = apply { extParams[key] = value }
}
