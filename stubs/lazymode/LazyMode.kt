// The Kotlin standard library's lazy modes under the name the shrunk code imports them by.
package lazymode

typealias LazyMode = LazyThreadSafetyMode
