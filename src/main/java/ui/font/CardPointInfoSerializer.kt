package ui.font

/**
 * The font family resolver (Compose's FontFamily.Resolver role) under the name AndroidFontResolver
 * implements: it turns a family, weight, style and synthesis into a typeface state.
 */
interface CardPointInfoSerializer
