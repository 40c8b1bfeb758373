package balloonactions

/**
 * A merged no-op action; kind 27 (the only one built) is the bottom tooltip's dismiss listener
 * (app/text2/TooltipKt.kt's showBottomTooltip), which has nothing to do when the balloon goes.
 */
class DismissAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
