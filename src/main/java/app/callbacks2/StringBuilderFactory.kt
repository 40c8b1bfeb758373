package app.callbacks2

/**
 * The string steps that generated toString methods share: a label, a value and the next label,
 * so that ("OnTabSelected(tabPosition=", 2, ")") gives "OnTabSelected(tabPosition=2)".
 */
object StringBuilderFactory {

    /** The length of [value]'s text, which sizes a builder for it. */
    @JvmStatic
    fun sizeOf(value: Any?): Int = value.toString().length

    @JvmStatic
    fun concat(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun format(value: Any?, prefix: String, suffix: String): String = concat(value, prefix, suffix)

    @JvmStatic
    fun wrap(value: Any?, prefix: String, suffix: String): String = concat(value, prefix, suffix)

    @JvmStatic
    fun wrapInt(value: Int, prefix: String, suffix: String): String = concat(value, prefix, suffix)

    @JvmStatic
    fun build(value: Any?, prefix: String, suffix: String): String = concat(value, prefix, suffix)

    @JvmStatic
    fun buildNumbered(value: Any?, prefix: String, suffix: String): String = concat(value, prefix, suffix)

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun finishBuilder(value: Any?, suffix: String, builder: StringBuilder): String =
        appendAndBuild(value, suffix, builder)

    /** Starts a builder with two labelled values and the label of the next one. */
    @JvmStatic
    fun createBuilder(first: String, firstValue: Any?, second: String, secondValue: Any?, next: String): StringBuilder =
        StringBuilder(first).append(firstValue).append(second).append(secondValue).append(next)

    @JvmStatic
    fun build(first: String, firstValue: Any?, second: String, secondValue: Any?, next: String): StringBuilder =
        createBuilder(first, firstValue, second, secondValue, next)

    @JvmStatic
    fun buildFields(first: String, firstValue: Any?, second: String, secondValue: Any?, next: String): StringBuilder =
        createBuilder(first, firstValue, second, secondValue, next)

    @JvmStatic
    fun createStringBuilder(first: String, firstValue: Any?, second: String, secondValue: Any?, next: String): StringBuilder =
        createBuilder(first, firstValue, second, secondValue, next)

    /** Like [createBuilder], with the two values first. */
    @JvmStatic
    fun startBuilder(firstValue: Any?, secondValue: Any?, first: String, second: String, next: String): StringBuilder =
        createBuilder(first, firstValue, second, secondValue, next)

    @JvmStatic
    fun pairBuilder(firstValue: Any?, secondValue: Any?, first: String, second: String, next: String): StringBuilder =
        createBuilder(first, firstValue, second, secondValue, next)
}
