package app.util1

/** Argument checks that throw IllegalArgumentException with the formatted message. */
object Preconditions2 {

    @JvmStatic
    fun checkArgument(template: String, value: Long, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(template.format(value))
    }
}
