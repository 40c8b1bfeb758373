// Stand-ins for the Huawei kit's API exception and its error-code messages (not served): a failed
// argument check is thrown with its status code and the code's message.
package app.dispatch4

class ApiException(val statusCode: Int, message: String) : Exception(message)

object ErrorCodes {
    @JvmStatic
    fun getErrorMsg(code: Int): String = "error code $code"
}
