/*
 * Pairs optional nudge settings with a list of story group items.
 */
package app.cache2

import app.peltedor.model.NudgeSettings
import app.peltedor.model.StoryGroupItem

data class PeltedorNudgeData(
    val settings: NudgeSettings?,
    val groups: ArrayList<StoryGroupItem>
)
