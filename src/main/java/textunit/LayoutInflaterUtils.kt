package textunit

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Shared helpers of the adapters, parcel creators and toString methods. */
object LayoutInflaterUtils {

    /** Inflates [layoutId] with the inflater of [parent]'s context. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    @JvmStatic
    fun f(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        inflate(parent, layoutId, root, attachToRoot)

    /** Reads one parcelable of [type] into [list] and returns the next index. */
    @JvmStatic
    fun <T : Parcelable> readItem(type: Class<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        @Suppress("DEPRECATION")
        list.add(parcel.readParcelable<T>(type.classLoader) as T)
        return index + step
    }

    @JvmStatic
    fun <T : Parcelable> readParcelableToList(type: Class<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int =
        readItem(type, parcel, list, index, step)

    @JvmStatic
    fun <T : Parcelable> readParcelableInto(type: Class<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int =
        readItem(type, parcel, list, index, step)

    /** Starts "prefix + value + separator", the first field of a data class's toString. */
    @JvmStatic
    fun startBuilder(value: Long, prefix: String, separator: String): StringBuilder =
        StringBuilder(prefix).append(value).append(separator)

    @JvmStatic
    fun newBuilder(value: Long, prefix: String, separator: String) = startBuilder(value, prefix, separator)

    @JvmStatic
    fun startLongField(value: Long, prefix: String, separator: String) = startBuilder(value, prefix, separator)

    @JvmStatic
    fun builderWithLong(value: Long, prefix: String, separator: String) = startBuilder(value, prefix, separator)

    @JvmStatic
    fun startLong(value: Long, prefix: String, separator: String) = startBuilder(value, prefix, separator)

    @JvmStatic
    fun builderOf(value: Long, prefix: String, separator: String) = startBuilder(value, prefix, separator)

    @JvmStatic
    fun startWithLong(value: Long, prefix: String, separator: String) = startBuilder(value, prefix, separator)

    @JvmStatic
    fun builderWith(value: Long, prefix: String, separator: String) = startBuilder(value, prefix, separator)

    @JvmStatic
    fun buildIndexMessage(index: Int, prefix: String, separator: String): StringBuilder =
        StringBuilder(prefix).append(index).append(separator)

    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendStatusFields(value: Any?, label: String, next: Any?, nextLabel: String, builder: StringBuilder) {
        builder.append(value).append(label).append(next).append(nextLabel)
    }

    @JvmStatic
    fun wrap(end: Char, prefix: String, body: String): String = prefix + body + end

    @JvmStatic
    fun requiredValueError(message: String): IllegalStateException = IllegalStateException(message)
}
