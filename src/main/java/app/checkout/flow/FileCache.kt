package app.checkout.flow

/** The paths of the files the app holds open; changed only under [lock]. */
object FileCache {
    @JvmField
    val lock = Any()

    @JvmField
    val openFilePaths: MutableSet<String> = HashSet()
}
