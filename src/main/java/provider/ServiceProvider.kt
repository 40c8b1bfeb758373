package provider

/** A service the graph hands on lazily (dagger's Lazy), as the repositories take it: get() builds it once. */
typealias ServiceProvider = dagger.Lazy<Any?>
