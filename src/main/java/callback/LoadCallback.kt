package callback

/**
 * Told once a view's image has loaded (ImageRequestListener's image view kind).
 */
fun interface LoadCallback {
    fun invoke()
}
