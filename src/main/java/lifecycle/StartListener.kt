package lifecycle

fun interface StartListener {
    fun onStart()
}
