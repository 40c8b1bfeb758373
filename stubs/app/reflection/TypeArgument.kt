// Stands in for a reflection type argument of the Kotlin runtime (the shrinker's copy in the app):
// the type it holds, handed back on request.
package app.reflection

class TypeArgument(private val type: Any?) {
    fun value(): Any? = type
}
