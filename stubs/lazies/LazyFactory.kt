// Stands in for the Kotlin standard library's lazy() under the object name the shrunk code calls
// it by; hands on to kotlin.lazy.
package lazies

object LazyFactory {
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
