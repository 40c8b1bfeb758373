package help

/**
 * The help menu's entries, as a tapped row names them (OnMenuClick) and HelpViewModel handles them.
 */
enum class HelpType {
    FAQ,
    SIZE_TABLE,
    WASHING_SUGGESTIONS,
    TERMS_OF_USE,
    DATA_PRIVACY_POLICY,
    CLARIFICATION_TEXT,
    CLARIFICATION_TEXT_MP,
    NEAR_STORES,
    CONTACT_INFORMATION,
    CONSUMER_PROTECTION,
    COOKIE_SETTINGS
}
