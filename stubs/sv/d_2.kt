// Stand-in for a value the shrinker named sv.d_2 (its library is not known); a lambda only takes
// it and gives nothing back.
package sv

@Suppress("ClassName")
class d_2
