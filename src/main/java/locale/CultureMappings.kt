package locale

/**
 * Culture tags that stand for another tag when the activity's locale is set (BaseActivity). The
 * app keeps no alias: every stored culture is used as it is.
 */
object CultureMappings {
    val aliases: Map<String, String> = emptyMap()
}
