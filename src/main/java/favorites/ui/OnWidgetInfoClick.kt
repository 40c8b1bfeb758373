/*
 * Carries the text tied to a widget info click.
 */
package favorites.ui

internal data class OnWidgetInfoClick(
    val text: String,
) : FragmentTarget
