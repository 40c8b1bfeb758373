package style

/** A colour role of the theme, as tokens.ThemeTokenValues names them and app.theme.ColorTokens renames them. */
enum class TokenValue {
    Surface,
    OnSurface,
    Primary,
    Secondary,
    Tertiary,
    Error,
    Background,
    Outline,
}
