package app.dispatch4

/**
 * The hash steps that generated hashCode methods share: a field's hash added to the running value,
 * then multiplied for the next field.
 */
object HashHelper {

    /** (acc + the boolean's hash) * multiplier, as a data class folds in a Boolean field. */
    @JvmStatic
    fun hashBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** (acc + the long's hash) * multiplier, as a data class folds in a Long field. */
    @JvmStatic
    fun mixLong(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier

    /** The same step for a Long field, under the names the product list's and combine screen's navigation events call. */
    @JvmStatic
    fun hashCombineLong(acc: Int, multiplier: Int, value: Long): Int = mixLong(acc, multiplier, value)

    @JvmStatic
    fun combineHash(acc: Int, multiplier: Int, value: Long): Int = mixLong(acc, multiplier, value)

    /** (acc + the list's hash) * multiplier, list first, as ApplyFilter.hashCode folds in a list field. */
    @JvmStatic
    fun hashCombineList(list: List<*>, acc: Int, multiplier: Int): Int = (acc + list.hashCode()) * multiplier

    /** The same step for a Boolean field, under the name app.calberel.NavigateToProductDetail calls. */
    @JvmStatic
    fun mixBoolean(acc: Int, multiplier: Int, value: Boolean): Int = hashBoolean(acc, multiplier, value)

    /** The same step for a Boolean field, under the name OpenAuthEvent's and RegisterState's hashCode call. */
    @JvmStatic
    fun hashCombineBoolean(acc: Int, multiplier: Int, value: Boolean): Int = hashBoolean(acc, multiplier, value)

    /** A data class's text with one list field: [prefix], the list, [suffix] (Cluster's and ShowAreaCodeSelection's toString). */
    @JvmStatic
    fun concat(prefix: String, suffix: String, list: List<*>): String = prefix + list + suffix

    /** The same text, under the name app.checkout.editinfo.ShowAreaCodeSelection's toString calls. */
    @JvmStatic
    fun concatList(prefix: String, suffix: String, list: List<*>): String = concat(prefix, suffix, list)

    /** The same text, under the name app.register.ShowAreaCodeSelection's toString calls. */
    @JvmStatic
    fun formatWithList(prefix: String, suffix: String, list: List<*>): String = concat(prefix, suffix, list)

    /** (end - start) * fraction + offset: a linear step between two values, as PiecewiseInterpolator calls it with offset = start. */
    @JvmStatic
    fun lerp(end: Float, start: Float, fraction: Float, offset: Float): Float = (end - start) * fraction + offset
}
