// Stand-in for the Huawei security kit's exception under the shrinker's name: an error code and its
// message, as the kit's Base64 helpers throw it.
package du

class LogEvent(val code: Long, message: String) : Exception(message)
