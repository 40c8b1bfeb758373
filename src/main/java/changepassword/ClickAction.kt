package changepassword

/** Which password field a check is for: the current one, the new one or its repeat. */
enum class ClickAction {
    CURRENT,
    NEW,
    NEW_AGAIN
}
