// Stand-in for Huawei UCS's codec exception in this package (the SDK is not served): a Base64 text
// that does not decode.
package errors

class CodecException(message: String) : Exception(message)
