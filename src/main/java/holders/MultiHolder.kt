package holders

/** Up to eight values held together, each read by its place. */
class MultiHolder(
    @JvmField val first: Any? = null,
    @JvmField val second: Any? = null,
    @JvmField val third: Any? = null,
    @JvmField val fourth: Any? = null,
    @JvmField val fifth: Any? = null,
    @JvmField val sixth: Any? = null,
    @JvmField val seventh: Any? = null,
    @JvmField val eighth: Any? = null,
)
