package strings

/** Joins of texts that the analytics names use. */
object Concat {
    /** [name] with its level: numbered(2, "OpenSubCategory") is "OpenSubCategory2". */
    @JvmStatic
    fun numbered(level: Int, name: String): String = name + level
}
