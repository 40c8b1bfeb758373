// Stand-in for Huawei UCS's key store exception under the shrinker's name (the SDK is not served): a
// key store call that failed.
package app.errors

class KeyStoreOperationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
