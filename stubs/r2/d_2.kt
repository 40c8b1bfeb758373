// Stand-in for a value the shrinker named r2.d_2 (its library is not known): a read-only view of
// the map it is built from.
package r2

@Suppress("ClassName")
class d_2(source: Map<*, *>) : Map<Any?, Any?> by (source as Map<Any?, Any?>)
