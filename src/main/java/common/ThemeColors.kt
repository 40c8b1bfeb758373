package common

/**
 * The payment SDK's colours: the host app may set a primary and a text colour before it opens the
 * SDK; 0 means unset, and the SDK's own colours are used.
 */
object ThemeColors {
    var primaryColor: Int = 0
    var textColor: Int = 0
    var useCustomColors: Boolean = false
    var hasCustomColors: Boolean = false
}
