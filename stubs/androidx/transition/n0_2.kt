// A class that the shrinker named n0_2 in androidx.transition's package: the holder of a
// component's source (b) and configuration (d) that a component provider builds from.
package androidx.transition

class n0_2(@JvmField val b: Any?, @JvmField val d: Any?)
