// Stand-in for Huawei UCS's codec exception under the shrinker's name (the SDK is not served): a hex
// or Base64 text that does not decode.
package app.errors

class CodecException(message: String) : Exception(message)
