// Stand-in for the shrinker's string-builder helper in this package (the compiler's string
// concatenation, merged): appends the parts to the builder and returns its text.
package app.text

object Builders {
    @JvmStatic
    fun concat(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()
}
