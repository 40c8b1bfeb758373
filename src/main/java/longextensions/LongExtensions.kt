package longextensions

// -1 stands for "none" in the UI models; a request leaves such a value out.

fun Long.nullIfNegativeOne(): Long? = if (this == -1L) null else this

fun Int.nullIfNegativeOne(): Int? = if (this == -1) null else this
