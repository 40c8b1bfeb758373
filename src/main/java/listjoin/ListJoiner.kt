package listjoin

object ListJoiner {
    /** Appends each element as the transform describes it, one a line (the mask takes the defaults). */
    @JvmStatic
    fun joinTo(list: List<*>, builder: StringBuilder, transform: (Any?) -> CharSequence, mask: Int): StringBuilder =
        list.joinTo(builder, separator = "\n", transform = transform)
}
