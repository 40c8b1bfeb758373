package app.util11

/** A mapped list as the mutable ArrayList that the UI models hold. */
fun <T> List<T>.copyList(): ArrayList<T> = ArrayList(this)
