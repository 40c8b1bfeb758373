package tokens

import style.TokenValue

/** The theme's colour roles, one value each (app.theme.ColorTokens gives them component names). */
object ThemeTokenValues {
    @JvmField val surface = TokenValue.Surface
    @JvmField val onSurface = TokenValue.OnSurface
    @JvmField val primary = TokenValue.Primary
    @JvmField val secondary = TokenValue.Secondary
    @JvmField val tertiary = TokenValue.Tertiary
    @JvmField val error = TokenValue.Error
    @JvmField val background = TokenValue.Background
    @JvmField val outline = TokenValue.Outline
}
