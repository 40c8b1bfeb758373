package toggle

/** The app's feature switches, each read by its key (such as "isCommentEnabled"). */
interface ToggleManager {
    fun isEnabled(key: String): Boolean
}
